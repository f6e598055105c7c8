/*
 * Rebuilds a BlazeMomentsPlayerSeekBarStyle from a Parcel by reading five values in a fixed order:
 * a boolean stored as an int (nonzero is true), two BlazeDp values, then two BlazeSeekBarStyle
 * values.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.players.BlazeSeekBarStyle
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerSeekBarStyle
import com.ixsafen.blazesdk.style.shared.models.BlazeDp

class BlazeMomentsPlayerSeekBarStyleCreator : Parcelable.Creator<BlazeMomentsPlayerSeekBarStyle> {
    override fun createFromParcel(parcel: Parcel): BlazeMomentsPlayerSeekBarStyle {
        // None of these fields has a null marker, so the writer must always write all five in this
        // order.
        return BlazeMomentsPlayerSeekBarStyle(
            parcel.readInt() != 0,
            BlazeDp.CREATOR.createFromParcel(parcel),
            BlazeDp.CREATOR.createFromParcel(parcel),
            BlazeSeekBarStyle.CREATOR.createFromParcel(parcel),
            BlazeSeekBarStyle.CREATOR.createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<BlazeMomentsPlayerSeekBarStyle?> {
        return arrayOfNulls(size)
    }
}
