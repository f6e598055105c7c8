/*
 * Rebuilds an AudioState from a parcel by reading the constant's name as a string and resolving it
 * with valueOf.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.AudioState

class AudioStateCreator : Parcelable.Creator<AudioState> {
    override fun createFromParcel(parcel: Parcel): AudioState {
        return AudioState.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<AudioState?> {
        return arrayOfNulls(size)
    }
}
