/*
 * Rebuilds widget item style overrides from a Parcel. Each of the three optional parts is preceded
 * by an int presence flag.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemBadgeStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageContainerBorderStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStatusIndicatorStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStyleOverrides

internal class StyleOverridesCreator : Parcelable.Creator<BlazeWidgetItemStyleOverrides> {
    override fun createFromParcel(source: Parcel): BlazeWidgetItemStyleOverrides {
        return BlazeWidgetItemStyleOverrides(
            statusIndicator = source.takeIf { it.readInt() != 0 }?.let(BlazeWidgetItemStatusIndicatorStyle.CREATOR::createFromParcel),
            border = source.takeIf { it.readInt() != 0 }?.let(BlazeWidgetItemImageContainerBorderStyle.CREATOR::createFromParcel),
            badge = source.takeIf { it.readInt() != 0 }?.let(BlazeWidgetItemBadgeStyle.CREATOR::createFromParcel),
        )
    }

    override fun newArray(size: Int): Array<BlazeWidgetItemStyleOverrides?> = arrayOfNulls(size)
}
