/*
 * Restores an EventActionName from a Parcel by its constant name.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.EventActionName

internal class EventActionNameCreator : Parcelable.Creator<EventActionName> {
    override fun createFromParcel(source: Parcel): EventActionName {
        // A null string fails on the non-null assertion, and an unknown name makes valueOf throw.
        return EventActionName.valueOf(source.readString()!!)
    }

    override fun newArray(size: Int): Array<EventActionName?> {
        return arrayOfNulls(size)
    }
}
