/*
 * Rebuilds a ParcelableEnum from its name, which is read as a string from the parcel.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable

class EnumParcelCreator : Parcelable.Creator<ParcelableEnum> {
    override fun createFromParcel(parcel: Parcel): ParcelableEnum {
        // The !! throws if the parcel holds a null string at this position.
        return ParcelableEnum.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ParcelableEnum?> {
        return arrayOfNulls(size)
    }
}
