/*
 * Rebuilds a status indicator style from a Parcel. It reads a positioning, a boolean encoded as a
 * nonzero int, two BlazeInsets, and then four state styles, each through its own CREATOR. Every
 * nested creator consumes its own bytes from the same Parcel. Because of that, the order here must
 * match the writer exactly, or every later field is misread.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.shared.models.BlazeInsets
import com.ixsafen.blazesdk.style.shared.models.BlazeObjectPositioning
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStatusIndicatorStateStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStatusIndicatorStyle

internal class StatusIndicatorStyleCreator : Parcelable.Creator<BlazeWidgetItemStatusIndicatorStyle> {
    override fun createFromParcel(source: Parcel): BlazeWidgetItemStatusIndicatorStyle {
        return BlazeWidgetItemStatusIndicatorStyle(
            BlazeObjectPositioning.CREATOR.createFromParcel(source),
            source.readInt() != 0,
            BlazeInsets.CREATOR.createFromParcel(source),
            BlazeInsets.CREATOR.createFromParcel(source),
            BlazeWidgetItemStatusIndicatorStateStyle.CREATOR.createFromParcel(source),
            BlazeWidgetItemStatusIndicatorStateStyle.CREATOR.createFromParcel(source),
            BlazeWidgetItemStatusIndicatorStateStyle.CREATOR.createFromParcel(source),
            BlazeWidgetItemStatusIndicatorStateStyle.CREATOR.createFromParcel(source)
        )
    }

    override fun newArray(size: Int): Array<BlazeWidgetItemStatusIndicatorStyle?> = arrayOfNulls(size)
}
