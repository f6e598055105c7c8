/*
 * Rebuilds a story player chips style from a Parcel by reading two chip styles, one after the
 * other, with the chip style's own creator.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerChipStyle
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerChipsStyle

private class BlazeStoryPlayerChipsStyleCreator : Parcelable.Creator<BlazeStoryPlayerChipsStyle> {
    override fun createFromParcel(parcel: Parcel): BlazeStoryPlayerChipsStyle {
        // Both reads advance the same parcel, so the writer must put the two chip styles in this
        // same order.
        return BlazeStoryPlayerChipsStyle(
            BlazeStoryPlayerChipStyle.CREATOR.createFromParcel(parcel),
            BlazeStoryPlayerChipStyle.CREATOR.createFromParcel(parcel)
        )
    }

    /**
     * Gives a null-filled array of the requested size, as the Parcelable.Creator contract expects.
     */
    override fun newArray(size: Int): Array<BlazeStoryPlayerChipsStyle?> {
        return arrayOfNulls(size)
    }
}
