/*
 * Rebuilds a moments first-time slide instructions style from a Parcel by delegating to the shared
 * single-instruction creator, so its parcel layout is just four instruction styles laid end to
 * end.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.players.BlazeFirstTimeSlideInstructionStyle
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerFirstTimeSlideInstructionsStyle

internal class FirstTimeSlideInstructionsStyleCreator() : Parcelable.Creator<BlazeMomentsPlayerFirstTimeSlideInstructionsStyle> {
    override fun createFromParcel(parcel: Parcel): BlazeMomentsPlayerFirstTimeSlideInstructionsStyle {
        val firstTimeSlideInstructionStyleCreator = BlazeFirstTimeSlideInstructionStyle.CREATOR
        // Kotlin evaluates these four reads left to right, so each one consumes the next block of
        // the parcel; the writer must store the instructions in this same constructor order.
        return BlazeMomentsPlayerFirstTimeSlideInstructionsStyle(
            firstTimeSlideInstructionStyleCreator.createFromParcel(parcel),
            firstTimeSlideInstructionStyleCreator.createFromParcel(parcel),
            firstTimeSlideInstructionStyleCreator.createFromParcel(parcel),
            firstTimeSlideInstructionStyleCreator.createFromParcel(parcel)
        )
    }
    override fun newArray(size: Int): Array<BlazeMomentsPlayerFirstTimeSlideInstructionsStyle?> {
        return arrayOfNulls(size)
    }
}
