/*
 * Holds four dp edge lengths and parcels them by having each BlazeDp write itself. The parcel
 * therefore holds four ints in field order.
 */
package com.ixsafen.blazesdk.style.shared.models

import android.os.Parcel
import android.os.Parcelable
import app.blaze.internal.BlazeInsetsCreator

data class BlazeInsets(
    var start: BlazeDp,
    var top: BlazeDp,
    var end: BlazeDp,
    var bottom: BlazeDp,
) : Parcelable {

    override fun describeContents(): Int = 0

    // Read back in this order by BlazeInsetsCreator.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        start.writeToParcel(dest, flags)
        top.writeToParcel(dest, flags)
        end.writeToParcel(dest, flags)
        bottom.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeInsets> = BlazeInsetsCreator()
    }
}
