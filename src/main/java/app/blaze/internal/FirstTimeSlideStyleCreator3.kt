/*
 * Rebuilds a story player first-time slide style from a Parcel, handing each nested style to that
 * type's own CREATOR so the whole object tree is read from one parcel in a single forward pass.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.players.BlazeFirstTimeSlideCTAStyle
import com.ixsafen.blazesdk.style.players.BlazeFirstTimeSlideTextStyle
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerFirstTimeSlideInstructionsStyle
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerFirstTimeSlideStyle

internal class FirstTimeSlideStyleCreator3 : Parcelable.Creator<BlazeStoryPlayerFirstTimeSlideStyle> {

    /**
     * Parcel reads are positional, so these six values must be taken in exactly this order; any
     * nonzero flag int counts as enabled, so 1 and -1 both give true.
     */
    override fun createFromParcel(parcel: Parcel): BlazeStoryPlayerFirstTimeSlideStyle =
        BlazeStoryPlayerFirstTimeSlideStyle(
            isEnabled = parcel.readInt() != 0,
            blazeFirstTimeSlideCTAStyle = BlazeFirstTimeSlideCTAStyle.CREATOR.createFromParcel(parcel),
            firstTimeScreenDuration = parcel.readInt(),
            firstTimeTitleStyle = BlazeFirstTimeSlideTextStyle.CREATOR.createFromParcel(parcel),
            firstTimeDescriptionStyle = BlazeFirstTimeSlideTextStyle.CREATOR.createFromParcel(parcel),
            firstTimeSlideInstructionsStyle = BlazeStoryPlayerFirstTimeSlideInstructionsStyle.CREATOR.createFromParcel(parcel)
        )

    override fun newArray(size: Int): Array<BlazeStoryPlayerFirstTimeSlideStyle?> =
        arrayOfNulls(size)
}
