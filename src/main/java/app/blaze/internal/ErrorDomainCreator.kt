/*
 * Rebuilds an EntryPoint by reading its constant name from a parcel; a null or unknown name
 * throws.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable

internal class ErrorDomainCreator : Parcelable.Creator<EntryPoint> {
    override fun createFromParcel(parcel: Parcel): EntryPoint = EntryPoint.valueOf(parcel.readString()!!)
    override fun newArray(size: Int): Array<EntryPoint?> = arrayOfNulls(size)
}
