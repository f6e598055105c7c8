/*
 * Parcelable creator that restores a BlazePlayerType from its stored constant name.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType

internal class PlayerTypeCreator : Parcelable.Creator<BlazePlayerType> {
    override fun createFromParcel(parcel: Parcel): BlazePlayerType {
        // A null string or a name matching no constant throws, so the parcel must hold name.
        return BlazePlayerType.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<BlazePlayerType?> {
        return arrayOfNulls(size)
    }
}
