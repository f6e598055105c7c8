/*
 * Rebuilds an EventNavigationDirection from a parcel by reading its constant name.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable

import com.ixsafen.blazesdk.analytics.enums.EventNavigationDirection

class EventNavigationDirectionCreator : Parcelable.Creator<EventNavigationDirection> {
    /**
     * valueOf throws for an unknown name, and a null string fails the !! check.
     */
    override fun createFromParcel(parcel: Parcel): EventNavigationDirection =
        EventNavigationDirection.valueOf(parcel.readString()!!)
    override fun newArray(size: Int): Array<EventNavigationDirection?> = arrayOfNulls(size)
}
