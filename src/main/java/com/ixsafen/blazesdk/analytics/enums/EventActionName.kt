/*
 * The action an analytics event records, covering ads, audio, CTA and share clicks, interactions,
 * moment starts, exits and likes, playback pause or play (user or forced), story and page starts
 * and exits, and widget loads and clicks. AnalyticsEvent sets it independently of its
 * EventCategoryType.
 */
package com.ixsafen.blazesdk.analytics.enums

import android.os.Parcel
import android.os.Parcelable
import app.blaze.internal.EventActionNameCreator

enum class EventActionName : Parcelable {
    AD_CLICK, AD_EXIT, AD_FORCED_PLAYBACK_PAUSE, AD_FORCED_PLAYBACK_PLAY, AD_PLAYBACK_PAUSE, AD_PLAYBACK_PLAY, AD_VIEW, AUDIO, CTA_CLICK, FORCED_PLAYBACK_PAUSE, FORCED_PLAYBACK_PLAY, INTERACTION_ANSWER, INTERACTION_VIEW, MOMENTS_PLAYLIST_EXIT, MOMENTS_PLAYLIST_START, MOMENT_EXIT, MOMENT_LIKE, MOMENT_START, MOMENT_UNLIKE, PLAYBACK_PAUSE, PLAYBACK_PLAY, SHARE_CLICK, STORY_EXIT, STORY_PAGE_EXIT, STORY_PAGE_START, STORY_START, WIDGET_CLICK, WIDGET_LOAD;

    override fun describeContents(): Int = 0

    // Written by name; EventActionNameCreator reads it back with valueOf.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventActionName> = EventActionNameCreator()
    }
}
