/*
 * Rebuilds a first-time slide CTA style from a Parcel. Values are read in a fixed order that the
 * writer must match.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.players.BlazeFirstTimeSlideCTAStyle
import com.ixsafen.blazesdk.style.shared.models.BlazeDp

internal class FirstTimeSlideCtaStyleCreator : Parcelable.Creator<BlazeFirstTimeSlideCTAStyle> {
    override fun createFromParcel(source: Parcel): BlazeFirstTimeSlideCTAStyle {
        return BlazeFirstTimeSlideCTAStyle(
            text = source.readString(),
            textColor = source.readInt(),
            iconTintColor = source.readInt(),
            verticalOffsetPercentage = source.readFloat(),
            backgroundColor = if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            },
            iconSize = BlazeDp.CREATOR.createFromParcel(source)
        )
    }

    override fun newArray(size: Int): Array<BlazeFirstTimeSlideCTAStyle?> = arrayOfNulls(size)
}
