/*
 * Recreates a story player progress bar style from a Parcel by reading two ints in sequence.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerProgressBarStyle

private class BlazeStoryPlayerProgressBarStyleCreator : Parcelable.Creator<BlazeStoryPlayerProgressBarStyle> {
    /**
     * Parcel reads are positional, so these two ints must come in the same order the writer wrote
     * them.
     */
    override fun createFromParcel(parcel: Parcel): BlazeStoryPlayerProgressBarStyle =
        BlazeStoryPlayerProgressBarStyle(
            parcel.readInt(),
            parcel.readInt()
        )

    override fun newArray(size: Int): Array<BlazeStoryPlayerProgressBarStyle?> = arrayOfNulls(size)
}
