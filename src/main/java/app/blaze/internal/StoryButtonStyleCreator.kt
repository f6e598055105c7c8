/*
 * Rebuilds a story player button style from a parcel by reading its fields in a fixed order: two
 * BlazeDp values, an int, a scale type name, optional custom image states and two booleans.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.ixsafen.blazesdk.style.players.BlazePlayerButtonCustomImageStates
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerButtonStyle
import com.ixsafen.blazesdk.style.shared.models.BlazeDp

class StoryButtonStyleCreator: Parcelable.Creator<BlazeStoryPlayerButtonStyle> {
    override fun createFromParcel(parcel: Parcel): BlazeStoryPlayerButtonStyle {
        with(parcel) {
            // Arguments are evaluated left to right, so this order must match the write order
            // exactly; one shifted read misaligns every later field.
            return BlazeStoryPlayerButtonStyle(
                BlazeDp.CREATOR.createFromParcel(parcel),
                BlazeDp.CREATOR.createFromParcel(parcel),
                readInt(),
                enumValueOf<ImageView.ScaleType>(readString()!!),
                if (readInt() == 0) null else BlazePlayerButtonCustomImageStates.CREATOR.createFromParcel(parcel),
                readInt() != 0,
                readInt() != 0,
            )
        }
    }
    override fun newArray(size: Int): Array<BlazeStoryPlayerButtonStyle?> {
        return arrayOfNulls(size)
    }
}
