package com.ixsafen.blazesdk.delegates.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.blaze.internal.OnStoryStartParamsCreator

/**
 * Parameters for the OnStoryStart event.
 *
 * This class contains information about a story that is starting to play.
 *
 * @property storyId The unique identifier of the story that is starting.
 */
@Keep
data class OnStoryStartParams(
    val storyId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // This writes one non-null string. The CREATOR must read exactly one string back, or later
        // values in the same parcel shift.
        out.writeString(storyId)
    }

    companion object {
        /**
         * Static field for Parcelable lookup. It must read what writeToParcel wrote.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OnStoryStartParams> = OnStoryStartParamsCreator()
    }
}
