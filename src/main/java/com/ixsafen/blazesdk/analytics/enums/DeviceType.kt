/*
 * Tells a phone from a tablet. Parcelling writes just the constant's name as a string, so a
 * renamed constant is written under its new name.
 */
package com.ixsafen.blazesdk.analytics.enums

import android.os.Parcel
import android.os.Parcelable
import app.blaze.internal.DeviceTypeCreator

enum class DeviceType : Parcelable {
    PHONE, TABLET;

    override fun describeContents(): Int = 0

    // Written by name; DeviceTypeCreator reads it back with valueOf.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceType> = DeviceTypeCreator()
    }
}
