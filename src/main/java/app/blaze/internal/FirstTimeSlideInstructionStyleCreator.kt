/*
 * Rebuilds a first-time slide instruction style from a parcel by reading two text styles one after
 * the other, and supplies typed arrays for Parcelable.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.players.BlazeFirstTimeSlideInstructionStyle
import com.ixsafen.blazesdk.style.players.BlazeFirstTimeSlideTextStyle

class FirstTimeSlideInstructionStyleCreator : Parcelable.Creator<BlazeFirstTimeSlideInstructionStyle> {
    /**
     * The two reads must follow the order the style was written in, or the two text styles come
     * back swapped.
     */
    override fun createFromParcel(parcel: Parcel) = BlazeFirstTimeSlideInstructionStyle(
        BlazeFirstTimeSlideTextStyle.CREATOR.createFromParcel(parcel),
        BlazeFirstTimeSlideTextStyle.CREATOR.createFromParcel(parcel)
    )
    override fun newArray(size: Int): Array<BlazeFirstTimeSlideInstructionStyle?> = arrayOfNulls(size)
}
