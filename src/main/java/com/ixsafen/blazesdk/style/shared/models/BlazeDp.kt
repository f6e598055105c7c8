/*
 * Holds a length in dp; toPx converts it through DpToPxProvider on every read. Parcelling writes
 * only the Int, which CREATOR reads back into an equal value.
 */
package com.ixsafen.blazesdk.style.shared.models

import android.os.Parcel
import android.os.Parcelable
import app.blaze.internal.DpToPxProvider

/** A length in density-independent pixels, turned into pixels with the app's display density. */
data class BlazeDp(val value: Int) : Parcelable {

    /**
     * Recomputed on each access, not cached.
     */
    val toPx: Int
        get() = DpToPxProvider(this).invoke()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeDp> = object : Parcelable.Creator<BlazeDp> {
            override fun createFromParcel(source: Parcel): BlazeDp = BlazeDp(source.readInt())
            override fun newArray(size: Int): Array<BlazeDp?> = arrayOfNulls(size)
        }
    }
}
