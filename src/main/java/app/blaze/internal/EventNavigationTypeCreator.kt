/*
 * Parcelable creator that rebuilds EventNavigationType values from the enum constant's name stored
 * in the parcel.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.EventNavigationType

class EventNavigationTypeCreator : Parcelable.Creator<EventNavigationType?> {
    /**
     * Throws if the string is null or names no constant.
     */
    override fun createFromParcel(parcel: Parcel): EventNavigationType? = EventNavigationType.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<EventNavigationType?> = arrayOfNulls(size)
}
