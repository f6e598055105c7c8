/*
 * Rebuilds OnStoryStart events from a parcel by reading OnStoryStartParams through its CREATOR and
 * wrapping them in the event.
 */
package com.ixsafen.blazesdk.delegates.models

import android.os.Parcel
import android.os.Parcelable

class OnStoryStartCreator : Parcelable.Creator<BlazePlayerEvent.OnStoryStart> {
    /**
     * No event type tag is read first, since OnStoryStart.writeToParcel writes only its params.
     */
    override fun createFromParcel(parcel: Parcel): BlazePlayerEvent.OnStoryStart =
        OnStoryStartParams.CREATOR.createFromParcel(parcel).let { BlazePlayerEvent.OnStoryStart(it) }

    override fun newArray(size: Int): Array<BlazePlayerEvent.OnStoryStart?> = arrayOfNulls(size)
}
