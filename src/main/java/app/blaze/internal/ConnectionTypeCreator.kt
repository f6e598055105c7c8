/*
 * Rebuilds ConnectionType enum values from a parcel by the constant name stored as a string.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.ConnectionType

class ConnectionTypeCreator: Parcelable.Creator<ConnectionType> {

    override fun createFromParcel(parcel: Parcel): ConnectionType {
        // Throws if the string is null or names no constant.
        return ConnectionType.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ConnectionType?> = arrayOfNulls(size)
}
