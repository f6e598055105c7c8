/*
 * The area an analytics event belongs to: ads, interactions, moments, stories or widgets, stored
 * as AnalyticsEvent's event_category. Like the other analytics enums, it is parcelled as the
 * constant's name.
 */
package com.ixsafen.blazesdk.analytics.enums

import android.os.Parcel
import android.os.Parcelable
import app.blaze.internal.EventCategoryTypeCreator

enum class EventCategoryType : Parcelable {
    AD, INTERACTION, MOMENT, STORY, WIDGET;

    override fun describeContents(): Int = 0

    // Written by name; EventCategoryTypeCreator reads it back with valueOf.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventCategoryType> = EventCategoryTypeCreator()
    }
}
