/*
 * Rebuilds a BlazeStoryPlayerButtonsStyle from a parcel by reading three
 * BlazeStoryPlayerButtonStyle values in a row and passing them to its constructor.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable

import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerButtonStyle
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerButtonsStyle

class ButtonsStyleCreator : Parcelable.Creator<BlazeStoryPlayerButtonsStyle> {
    override fun createFromParcel(parcel: Parcel): BlazeStoryPlayerButtonsStyle {
        // The parcel is read in sequence, so these three reads must follow the order in which the
        // values were written.
        return BlazeStoryPlayerButtonsStyle(
            BlazeStoryPlayerButtonStyle.CREATOR.createFromParcel(parcel),
            BlazeStoryPlayerButtonStyle.CREATOR.createFromParcel(parcel),
            BlazeStoryPlayerButtonStyle.CREATOR.createFromParcel(parcel),
        )
    }

    override fun newArray(size: Int): Array<BlazeStoryPlayerButtonsStyle?> = arrayOfNulls(size)
}
