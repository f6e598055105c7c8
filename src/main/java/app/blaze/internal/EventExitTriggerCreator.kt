/*
 * Parcelable creator that rebuilds EventExitTrigger values from the enum constant's name stored in
 * the parcel.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger

class EventExitTriggerCreator : Parcelable.Creator<EventExitTrigger?> {
    /**
     * Throws if the string is null or names no constant.
     */
    override fun createFromParcel(parcel: Parcel): EventExitTrigger? = EventExitTrigger.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<EventExitTrigger?> = arrayOfNulls(size)
}
