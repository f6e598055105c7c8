/*
 * Pairs a horizontal and a vertical anchor rule. Each is parcelled as its enum constant name and
 * rebuilt from that name.
 */
package com.ixsafen.blazesdk.style.shared.models

import android.os.Parcel
import android.os.Parcelable

data class BlazeObjectPositioning(
    var xPosition: BlazeObjectXPosition,
    var yPosition: BlazeObjectYPosition,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(xPosition.name)
        dest.writeString(yPosition.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlazeObjectPositioning> = object : Parcelable.Creator<BlazeObjectPositioning> {
            // valueOf throws IllegalArgumentException for an unknown name, so renaming a constant
            // breaks reading parcels written before; a null string fails at !!.
            override fun createFromParcel(source: Parcel) = BlazeObjectPositioning(
                BlazeObjectXPosition.valueOf(source.readString()!!),
                BlazeObjectYPosition.valueOf(source.readString()!!),
            )
            override fun newArray(size: Int): Array<BlazeObjectPositioning?> = arrayOfNulls(size)
        }
    }
}
