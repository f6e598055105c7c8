/*
 * Rebuilds OnMomentStartParams from a Parcel by reading a single string as its story id, and
 * supplies null-filled arrays of the requested size.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.delegates.models.OnMomentStartParams

internal class OnMomentStartParamsCreator : Parcelable.Creator<OnMomentStartParams> {

    override fun createFromParcel(parcel: Parcel): OnMomentStartParams {
        // The !! makes a null string in the parcel throw instead of producing params without an
        // id.
        val storyId: String = parcel.readString()!!
        return OnMomentStartParams(storyId)
    }

    override fun newArray(size: Int): Array<OnMomentStartParams?> {
        return arrayOfNulls(size)
    }
}
