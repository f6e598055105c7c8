package com.ixsafen.blazesdk.delegates.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Sealed class representing different events that can occur in the Blaze player (Stories, CarouselsViewHolder and Moments).
 *
 * This sealed class provides type-safe access to player events such as when stories or moments start.
 */
@Keep
sealed class BlazePlayerEvent : Parcelable {
    /**
     * Event fired when a story starts playing.
     *
     * @property params Parameters containing information about the story being started
     */
    @Keep
    data class OnStoryStart(val params: OnStoryStartParams) : BlazePlayerEvent() {
        /**
         * Zero means the contents carry no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // Only the params' fields are written, with no tag for the subtype. So the reader must
            // already know this is an OnStoryStart and use this class's CREATOR.
            params.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnStoryStart> = OnStoryStartCreator()
        }
    }

    /**
     * Event fired when a moment starts playing.
     *
     * @property params Parameters containing information about the moment being started
     */
    @Keep
    data class OnMomentStart(val params: OnMomentStartParams) : BlazePlayerEvent() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // As with OnStoryStart, only the params are written.
            // OnMomentStart(OnMomentStartParams("a")) and OnStoryStart(OnStoryStartParams("a"))
            // both write just the single string "a".
            params.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnMomentStart> = OnMomentStartCreator()
        }
    }
}
