/*
 * Rebuilds a story player's first-time slide instruction style from a Parcel by reading four
 * nested instruction styles, one after another.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.players.BlazeFirstTimeSlideInstructionStyle
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerFirstTimeSlideInstructionsStyle

internal class FirstTimeSlideStyleCreator : Parcelable.Creator<BlazeStoryPlayerFirstTimeSlideInstructionsStyle> {

    override fun createFromParcel(parcel: Parcel): BlazeStoryPlayerFirstTimeSlideInstructionsStyle {
        // Each read consumes the next part of the parcel, so the order is fixed: next slide,
        // previous slide, next story, then previous story.
        val nextSlideStyle = BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel)
        val previousSlideStyle = BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel)
        val nextStoryStyle = BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel)
        // The fourth read happens inline, after the three above, and becomes the previous-story
        // style.
        return BlazeStoryPlayerFirstTimeSlideInstructionsStyle(tapToNextSlide = nextSlideStyle, tapToPreviousSlide = previousSlideStyle, swipeNextStory = nextStoryStyle, swipePreviousStory = BlazeFirstTimeSlideInstructionStyle.CREATOR.createFromParcel(parcel))
    }

    /**
     * Returns an array of the requested size that holds only nulls.
     */
    override fun newArray(size: Int): Array<BlazeStoryPlayerFirstTimeSlideInstructionsStyle?> = arrayOfNulls<BlazeStoryPlayerFirstTimeSlideInstructionsStyle>(size)
}
