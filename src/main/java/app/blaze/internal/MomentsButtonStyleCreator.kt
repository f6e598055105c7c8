/*
 * Rebuilds a BlazeMomentsPlayerButtonStyle from a Parcel. The values are read in a fixed order,
 * which must match the order the style writes them in, or the fields come out shifted.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.ixsafen.blazesdk.style.players.BlazePlayerButtonCustomImageStates
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerButtonStyle
import com.ixsafen.blazesdk.style.shared.models.BlazeDp

// Parcelable creator for BlazeMomentsPlayerButtonStyle
class MomentsButtonStyleCreator : Parcelable.Creator<BlazeMomentsPlayerButtonStyle> {
    /**
     * Reads two BlazeDp values, an int, a boolean stored as a nonzero int, the optional custom
     * images, another boolean, then the scale type by name.
     */
    override fun createFromParcel(parcel: Parcel): BlazeMomentsPlayerButtonStyle {
        return BlazeMomentsPlayerButtonStyle(
            BlazeDp.CREATOR.createFromParcel(parcel),
            BlazeDp.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt().let {
                // A zero int marks absent custom images and nothing more is read; any other value
                // means a nested parcel follows.
                if (it == 0) null else BlazePlayerButtonCustomImageStates.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt() != 0,
            ImageView.ScaleType.valueOf(parcel.readString()!!)
        )
    }

    /**
     * The slots start null and are meant to be filled by the caller.
     */
    override fun newArray(size: Int): Array<BlazeMomentsPlayerButtonStyle?> = arrayOfNulls(size)
}
