/*
 * Rebuilds an image container border style from a Parcel: a boolean stored as an int, then four
 * border state styles, each read through that type's own creator.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageContainerBorderStateStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageContainerBorderStyle

class BorderStyleCreator :
    Parcelable.Creator<BlazeWidgetItemImageContainerBorderStyle> {
    /**
     * Reads are positional. The int flag comes first, and any nonzero value counts as true. The
     * four state styles follow in the writer's order, so changing the order shifts every later
     * field.
     */
    override fun createFromParcel(parcel: Parcel): BlazeWidgetItemImageContainerBorderStyle =
        BlazeWidgetItemImageContainerBorderStyle(
            parcel.readInt() != 0,
            BlazeWidgetItemImageContainerBorderStateStyle.CREATOR.createFromParcel(parcel),
            BlazeWidgetItemImageContainerBorderStateStyle.CREATOR.createFromParcel(parcel),
            BlazeWidgetItemImageContainerBorderStateStyle.CREATOR.createFromParcel(parcel),
            BlazeWidgetItemImageContainerBorderStateStyle.CREATOR.createFromParcel(parcel)
        )

    override fun newArray(size: Int): Array<BlazeWidgetItemImageContainerBorderStyle?> =
        arrayOfNulls(size)
}
