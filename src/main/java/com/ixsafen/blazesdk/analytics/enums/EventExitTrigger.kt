/*
 * Why a story or moment was left: app close, expired assets, the back or close button, skip, swipe
 * or completion. CREATOR is typed for nullable values, so reads through it yield
 * EventExitTrigger?.
 */
package com.ixsafen.blazesdk.analytics.enums

import android.os.Parcel
import android.os.Parcelable
import app.blaze.internal.EventExitTriggerCreator

enum class EventExitTrigger : Parcelable {
    APP_CLOSE, ASSETS_EXPIRY, BACK_BUTTON, CLOSE_BUTTON, SKIP, STORIES_COMPLETED, SWIPE, SWIPE_DOWN;

    override fun describeContents(): Int = 0

    // Written by name; EventExitTriggerCreator reads it back with valueOf.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventExitTrigger?> = EventExitTriggerCreator()
    }
}
