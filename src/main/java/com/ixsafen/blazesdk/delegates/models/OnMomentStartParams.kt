package com.ixsafen.blazesdk.delegates.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.blaze.internal.OnMomentStartParamsCreator

/**
 * Parameters for the OnMomentStart event.
 *
 * This class contains information about a moment that is starting to play.
 *
 * @property momentId The unique identifier of the moment that is starting.
 */
@Keep
data class OnMomentStartParams(
    val momentId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // This writes one non-null string. The CREATOR must read exactly one string back, or later
        // values in the same parcel shift.
        out.writeString(momentId)
    }

    companion object {
        /**
         * Static field for Parcelable lookup. It must read what writeToParcel wrote.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OnMomentStartParams> = OnMomentStartParamsCreator()
    }
}
