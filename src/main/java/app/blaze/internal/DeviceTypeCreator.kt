/*
 * Rebuilds a DeviceType from the enum name in the parcel; a null name throws NullPointerException,
 * and an unknown one throws IllegalArgumentException.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.DeviceType

class DeviceTypeCreator : Parcelable.Creator<DeviceType> {
    override fun createFromParcel(parcel: Parcel): DeviceType = DeviceType.valueOf(parcel.readString()!!)
    override fun newArray(size: Int): Array<DeviceType?> = arrayOfNulls(size)
}
