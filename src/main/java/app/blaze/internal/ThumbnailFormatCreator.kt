/*
 * Rebuilds ThumbnailFormat values from a Parcel by enum name. A null string or an unknown name
 * throws instead of yielding a value.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.ThumbnailFormat

class ThumbnailFormatCreator : Parcelable.Creator<ThumbnailFormat> {
    override fun createFromParcel(parcel: Parcel): ThumbnailFormat =
        ThumbnailFormat.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<ThumbnailFormat?> =
        arrayOfNulls(size)
}
