/*
 * What started a story or moment: an entry point, a widget, or the widget's autoplay. Parcelling
 * stores only the constant's name, and describeContents returns 0 because no file descriptors are
 * written.
 */
package com.ixsafen.blazesdk.analytics.enums

import android.os.Parcel
import android.os.Parcelable
import app.blaze.internal.EventStartTriggerCreator

enum class EventStartTrigger : Parcelable {
    ENTRYPOINT, WIDGET, WIDGET_AUTO_PLAY;

    override fun describeContents(): Int = 0

    // Written by name; EventStartTriggerCreator reads it back with valueOf.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventStartTrigger> = EventStartTriggerCreator()
    }
}
