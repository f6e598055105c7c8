/*
 * Which way the viewer moved through stories or moments: backward, forward or close. Only the
 * constant's name is written to the parcel, so renaming a constant changes the parcelled form.
 */
package com.ixsafen.blazesdk.analytics.enums

import android.os.Parcel
import android.os.Parcelable
import app.blaze.internal.EventNavigationDirectionCreator

enum class EventNavigationDirection : Parcelable {
    BACKWARD, CLOSE, FORWARD;

    override fun describeContents(): Int = 0

    // Written by name; EventNavigationDirectionCreator reads it back with valueOf.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventNavigationDirection> = EventNavigationDirectionCreator()
    }
}
