package com.ixsafen.blazesdk.delegates.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.blaze.internal.PlayerTypeCreator

/**
 * Enum representing the different types of Blaze players (Stories and Moments).
 *
 * This enum is used to identify which type of player is currently active in the SDK.
 */
@Keep
enum class BlazePlayerType : Parcelable {
    /**
     * Represents the Moments player type.
     */
    MOMENTS,

    /**
     * Represents the Stories player type.
     */
    STORIES;

    /**
     * Returns 0 as no special descriptions are needed.
     */
    override fun describeContents(): Int = 0

    /**
     * Saves the player type name to the parcel.
     *
     * @param out The parcel to write to
     * @param flags Flags for parcelable
     */
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The constant's name is written, not its ordinal, so reordering MOMENTS and STORIES keeps
        // old parcels readable. Renaming a constant does not.
        out.writeString(name)
    }

    /**
     * Companion object for PlayerType parcelable creation.
     */
    companion object {
        /**
         * Static field for Parcelable lookup. The reader must consume the single string written
         * above.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BlazePlayerType> = PlayerTypeCreator()
    }
}
