package com.ixsafen.blazesdk.style.players

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.utils.BlazeParcelable
import java.io.Serializable

/**
 * A player style whose nested parts are plain serializable values: it is parcelled as one
 * serialized value, and [creator] reads it back.
 */
abstract class SerializedParcelable : BlazeParcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    companion object {
        inline fun <reified T : SerializedParcelable> creator(): Parcelable.Creator<T> = object : Parcelable.Creator<T> {
            override fun createFromParcel(source: Parcel): T = source.readSerializable() as T
            override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
        }
    }
}
