/*
 * Holds a slide text's string, optional font, color resource and size, and writes them to a Parcel
 * in a fixed order.
 */
package com.ixsafen.blazesdk.style.players

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.Keep

import com.ixsafen.blazesdk.utils.BlazeParcelable

import core.FirstTimeSlideTextStyleCreator

@Keep
data class BlazeFirstTimeSlideTextStyle(
    var text: String,
    @FontRes var fontResId: Int?,
    @ColorRes var textColorResId: Int,
    var textSize: Float,
) : BlazeParcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(text)
        val fontResId = this.fontResId
        // A null font is written as one int 0; a set font as marker 1 then the id, so font 5
        // becomes (1, 5).
        if (fontResId == null) {
            out.writeInt(0)
        } else {
            // Presence marker followed by the value
            out.writeInt(1)
            out.writeInt(fontResId)
        }
        // Color and size follow either one or two ints, so a reader must check the marker before
        // reading them.
        out.writeInt(textColorResId)
        out.writeFloat(textSize)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeFirstTimeSlideTextStyle> =
            FirstTimeSlideTextStyleCreator()
    }
}
