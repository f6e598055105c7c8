package com.ixsafen.blazesdk.extentions

import android.os.Parcel
import android.os.Parcelable

/**
 * A copy that shares nothing with the original: the value is written to a parcel and read back
 * with its class's CREATOR, so later changes to the copy's nested styles leave the original alone.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> T.blazeDeepCopy(): T {
    val parcel = Parcel.obtain()
    try {
        parcel.writeParcelable(this, 0)
        parcel.setDataPosition(0)
        return parcel.readParcelable(javaClass.classLoader) ?: this
    } finally {
        parcel.recycle()
    }
}
