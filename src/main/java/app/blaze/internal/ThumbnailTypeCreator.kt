/*
 * Restores a ThumbnailType from its name read out of a parcel; a null or unknown name throws.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.ThumbnailType

class ThumbnailTypeCreator : Parcelable.Creator<ThumbnailType> {
    override fun createFromParcel(parcel: Parcel): ThumbnailType =
        ThumbnailType.valueOf(parcel.readString()!!)
    override fun newArray(size: Int): Array<ThumbnailType?> = arrayOfNulls(size)
}
