/*
 * Parcelable creator that rebuilds an EventCategoryType from the enum name stored in the parcel.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType

internal class EventCategoryTypeCreator : Parcelable.Creator<EventCategoryType> {
    override fun createFromParcel(parcel: Parcel): EventCategoryType? {
        // A null string fails the !! check, and a name with no matching constant makes valueOf
        // throw.
        return EventCategoryType.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<EventCategoryType?> {
        return arrayOfNulls(size)
    }
}
