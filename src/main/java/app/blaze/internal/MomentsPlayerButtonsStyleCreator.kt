/*
 * Rebuilds a buttons style from a parcel by reading five single-button styles one after another,
 * and creates typed arrays for parcel arrays.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable

import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerButtonStyle
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerButtonsStyle

/**
 * A [Parcelable.Creator] implementation for creating [BlazeMomentsPlayerButtonsStyle] objects from a [Parcel].
 */
class MomentsPlayerButtonsStyleCreator :
        Parcelable.Creator<BlazeMomentsPlayerButtonsStyle> {
    override fun createFromParcel(parcel: Parcel): BlazeMomentsPlayerButtonsStyle {
        // The reads follow a fixed order: share, prev, play, next, like. The parcel must have been
        // written in the same order, or the buttons end up swapped or misread.
        val shareButton = BlazeMomentsPlayerButtonStyle.CREATOR.createFromParcel(parcel)
        val prevButton = BlazeMomentsPlayerButtonStyle.CREATOR.createFromParcel(parcel)
        val playButton = BlazeMomentsPlayerButtonStyle.CREATOR.createFromParcel(parcel)
        val nextButton = BlazeMomentsPlayerButtonStyle.CREATOR.createFromParcel(parcel)
        val likeButton = BlazeMomentsPlayerButtonStyle.CREATOR.createFromParcel(parcel)
        return BlazeMomentsPlayerButtonsStyle(
                shareButton,
                prevButton,
                playButton,
                nextButton,
                likeButton
        )
    }

    /**
     * Returns an array of the requested size with every slot set to null.
     */
    override fun newArray(size: Int): Array<BlazeMomentsPlayerButtonsStyle?> {
        return arrayOfNulls(size)
    }
}
