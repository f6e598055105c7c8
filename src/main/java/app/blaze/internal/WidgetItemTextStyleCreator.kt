/*
 * Rebuilds a widget item text style from a Parcel. The reads happen in constructor-argument order,
 * so the writer's field order must match exactly.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemTextStyle

internal class WidgetItemTextStyleCreator() : Parcelable.Creator<BlazeWidgetItemTextStyle> {
    override fun createFromParcel(parcel: Parcel): BlazeWidgetItemTextStyle {
        // Each nullable field is preceded by an int flag. For example, a first flag of 0 yields
        // null and skips the value read, so the next readInt is taken as the second field's flag.
        return BlazeWidgetItemTextStyle(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readInt(),
            parcel.readFloat(),
            if (parcel.readInt() != 0) BlazeDp.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt(),
            parcel.readInt(),
        )
    }

    override fun newArray(size: Int): Array<BlazeWidgetItemTextStyle?> {
        return arrayOfNulls(size)
    }

}
