/*
 * Serializes a first-time slide instruction as two text styles, header then description, by
 * passing each one's own writeToParcel the same Parcel and flags.
 */
package com.ixsafen.blazesdk.style.players

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixsafen.blazesdk.utils.BlazeParcelable

import app.blaze.internal.FirstTimeSlideInstructionStyleCreator

@Keep
data class BlazeFirstTimeSlideInstructionStyle(
    var headerText: BlazeFirstTimeSlideTextStyle,
    var descriptionText: BlazeFirstTimeSlideTextStyle,
) : BlazeParcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Parcel data is read back in write order, so swapping these two calls changes the format.
        headerText.writeToParcel(out, flags)
        descriptionText.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BlazeFirstTimeSlideInstructionStyle> =
            FirstTimeSlideInstructionStyleCreator()

        private const val HEADER_TEXT_SIZE = 22f
        private const val DESCRIPTION_TEXT_SIZE = 16f
    }
}
