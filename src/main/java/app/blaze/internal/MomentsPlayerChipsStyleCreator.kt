/*
 * Parcelable creator that rebuilds a BlazeMomentsPlayerChipsStyle from a single chip style read
 * out of the parcel.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerChipStyle
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerChipsStyle

class MomentsPlayerChipsStyleCreator : Parcelable.Creator<BlazeMomentsPlayerChipsStyle> {
    /**
     * The chip style is read through its own CREATOR, so the parcel must hold it at the current
     * read position.
     */
    override fun createFromParcel(parcel: Parcel): BlazeMomentsPlayerChipsStyle = BlazeMomentsPlayerChipsStyle(

        BlazeMomentsPlayerChipStyle.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<BlazeMomentsPlayerChipsStyle?> = arrayOfNulls(size)
}
