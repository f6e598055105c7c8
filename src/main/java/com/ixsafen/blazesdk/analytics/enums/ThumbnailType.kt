/*
 * Thumbnail shapes: square icon, vertical two-by-three, or custom. AnalyticsPropsWidget keeps
 * thumbnailType as a String rather than this enum. Parcelling writes the constant's name.
 */
package com.ixsafen.blazesdk.analytics.enums

import android.os.Parcel
import android.os.Parcelable
import app.blaze.internal.ThumbnailTypeCreator

enum class ThumbnailType : Parcelable {
    SQUARE_ICON, CUSTOM, VERTICAL_TWO_BY_THREE;

    override fun describeContents(): Int = 0

    // Written by name; ThumbnailTypeCreator reads it back with valueOf.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThumbnailType> = ThumbnailTypeCreator()
    }
}
