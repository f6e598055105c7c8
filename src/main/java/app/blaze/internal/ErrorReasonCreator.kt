/*
 * Rebuilds an ErrorCode by reading its constant name from a parcel; a null or unknown name throws
 * rather than returning null.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable

internal class ErrorReasonCreator : Parcelable.Creator<ErrorCode?> {
    override fun createFromParcel(parcel: Parcel): ErrorCode? = ErrorCode.valueOf(parcel.readString()!!)
    override fun newArray(size: Int): Array<ErrorCode?> = arrayOfNulls(size)
}
