/*
 * Parcelable creator that rebuilds a MomentsWidgetState by reading values in a fixed order, which
 * must match the order they were written. Nullable objects are preceded by an int presence flag.
 * Enums are stored as their names. Booleans are stored as ints, where nonzero means true.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeMomentsAdsConfigType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.WidgetType
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle

internal class MomentsWidgetStateCreator : Parcelable.Creator<MomentsWidgetState> {
    override fun createFromParcel(parcel: Parcel): MomentsWidgetState {
        // valueOf throws if a stored enum name does not exist, and the !! throws if a null name
        // was written.
        return MomentsWidgetState(
            if (parcel.readInt() == 0) {
                null
            } else {
                BlazeMomentsPlayerStyle.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                WidgetType.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            EventStartTrigger.CREATOR.createFromParcel(parcel),
            BlazeMomentsAdsConfigType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readInt() != 0,
            BlazeCachingLevel.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
    }

    /**
     * Creates an array of the given size with every entry null.
     */
    override fun newArray(size: Int) = arrayOfNulls<MomentsWidgetState>(size)
}
