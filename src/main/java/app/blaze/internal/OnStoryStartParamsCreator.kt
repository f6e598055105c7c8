/*
 * Rebuilds OnStoryStartParams by reading one string from the Parcel as the story id. A null string
 * throws through !!, and newArray returns a null-filled array.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.delegates.models.OnStoryStartParams

class OnStoryStartParamsCreator() : Parcelable.Creator<OnStoryStartParams> {
    override fun createFromParcel(parcel: Parcel): OnStoryStartParams {
        return OnStoryStartParams(storyId = parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<out OnStoryStartParams?>? {
        return arrayOfNulls(size)
    }
}
