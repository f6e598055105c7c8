package com.ixsafen.blazesdk.analytics.enums

import android.os.Parcel
import android.os.Parcelable

enum class ContentType : Parcelable {
    FOOTBALL_MATCH, MOMENT, STORY, UNDEFINED, VENUE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        // No creator class stands for this enum in the tree; it reads the name back like the others.
        @JvmField
        val CREATOR: Parcelable.Creator<ContentType> = object : Parcelable.Creator<ContentType> {
            override fun createFromParcel(source: Parcel): ContentType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<ContentType?> = arrayOfNulls(size)
        }
    }
}
