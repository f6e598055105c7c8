/*
 * Rebuilds a BlazeInsets from a Parcel by reading four BlazeDp values in a row through
 * BlazeDp.CREATOR, and gives back typed null-filled arrays for bulk reads.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import com.ixsafen.blazesdk.style.shared.models.BlazeInsets

class BlazeInsetsCreator : Parcelable.Creator<BlazeInsets> {
    /**
     * Each call takes the next BlazeDp at the parcel's current position, so these reads must
     * follow the order the writer used.
     */
    override fun createFromParcel(parcel: Parcel): BlazeInsets =
        BlazeInsets(
            BlazeDp.CREATOR.createFromParcel(parcel),
            BlazeDp.CREATOR.createFromParcel(parcel),
            BlazeDp.CREATOR.createFromParcel(parcel),
            BlazeDp.CREATOR.createFromParcel(parcel)
        )

    override fun newArray(size: Int): Array<BlazeInsets?> = arrayOfNulls(size)
}
