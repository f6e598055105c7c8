/*
 * Rebuilds a moments-player first-time slide style from a Parcel by reading six fields in a fixed
 * order and passing them in that order to the constructor.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.players.BlazeFirstTimeSlideCTAStyle
import com.ixsafen.blazesdk.style.players.BlazeFirstTimeSlideTextStyle
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerFirstTimeSlideInstructionsStyle
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerFirstTimeSlideStyle

class FirstTimeSlideStyleCreator2 : Parcelable.Creator<BlazeMomentsPlayerFirstTimeSlideStyle> {
    /**
     * The reads must match the writer's order exactly: an int flag, the CTA style, an int, two
     * text styles, and then the instructions style. Any change shifts every later read.
     */
    override fun createFromParcel(parcel: Parcel): BlazeMomentsPlayerFirstTimeSlideStyle {
        // Any nonzero int gives true, so a 1 or a -1 both read as true.
        var hasSlide = parcel.readInt() != 0
        // Nested styles are read through their CREATORs directly, so no null marker or class name
        // is expected before them.
        var customizationRaw = BlazeFirstTimeSlideCTAStyle.CREATOR.createFromParcel(parcel)
        var timeoutMsRaw = parcel.readInt()
        var primaryTextStyleRaw = BlazeFirstTimeSlideTextStyle.CREATOR.createFromParcel(parcel)
        var subTextStyleRaw = BlazeFirstTimeSlideTextStyle.CREATOR.createFromParcel(parcel)
        val instructionsStyle = BlazeMomentsPlayerFirstTimeSlideInstructionsStyle.CREATOR.createFromParcel(parcel)
        return BlazeMomentsPlayerFirstTimeSlideStyle(
            hasSlide,
            customizationRaw,
            timeoutMsRaw,
            primaryTextStyleRaw,
            subTextStyleRaw,
            instructionsStyle,
        )
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<BlazeMomentsPlayerFirstTimeSlideStyle?> {
        return arrayOfNulls(size)
    }
}
