/*
 * Parcelable creator that restores an EventStartTrigger from its stored constant name.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger

internal class EventStartTriggerCreator : Parcelable.Creator<EventStartTrigger> {

    override fun createFromParcel(parcel: Parcel): EventStartTrigger {
        // The writer must have stored name; a null value or unknown name throws here.
        return EventStartTrigger.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<EventStartTrigger?> {
        return arrayOfNulls(size)
    }

}
