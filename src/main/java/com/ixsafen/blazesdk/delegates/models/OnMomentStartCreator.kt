/*
 * Rebuilds OnMomentStart events from a parcel by reading OnMomentStartParams through its CREATOR
 * and wrapping them in the event.
 */
package com.ixsafen.blazesdk.delegates.models

import android.os.Parcel
import android.os.Parcelable

class OnMomentStartCreator : Parcelable.Creator<BlazePlayerEvent.OnMomentStart> {
    /**
     * No event type tag is read first, since OnMomentStart.writeToParcel writes only its params.
     */
    override fun createFromParcel(parcel: Parcel): BlazePlayerEvent.OnMomentStart =
        OnMomentStartParams.CREATOR.createFromParcel(parcel).let { BlazePlayerEvent.OnMomentStart(it) }

    override fun newArray(size: Int): Array<BlazePlayerEvent.OnMomentStart?> = arrayOfNulls(size)
}
