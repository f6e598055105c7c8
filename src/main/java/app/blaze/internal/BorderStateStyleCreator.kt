/*
 * Rebuilds a border state style from a Parcel. Fields are read positionally: a boolean stored as
 * an int where nonzero means true, then an int, then two BlazeDp values. This order must match how
 * the style was written to the Parcel.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageContainerBorderStateStyle

internal class BorderStateStyleCreator : Parcelable.Creator<BlazeWidgetItemImageContainerBorderStateStyle> {
    override fun createFromParcel(source: Parcel): BlazeWidgetItemImageContainerBorderStateStyle {
        return BlazeWidgetItemImageContainerBorderStateStyle(
            source.readInt() != 0,
            source.readInt(),
            BlazeDp.CREATOR.createFromParcel(source),
            BlazeDp.CREATOR.createFromParcel(source)
        )
    }

    override fun newArray(size: Int): Array<BlazeWidgetItemImageContainerBorderStateStyle?> = arrayOfNulls(size)
}
