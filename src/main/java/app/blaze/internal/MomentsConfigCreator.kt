/*
 * Rebuilds MomentsPlayerArgs from a parcel by reading its fields strictly in the order they were
 * written. Each nullable object is preceded by an int flag, where non-zero means present. Enums
 * travel as their names and booleans as ints.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeMomentsAdsConfigType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.WidgetType
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle

class MomentsConfigCreator : Parcelable.Creator<MomentsPlayerArgs> {
    override fun createFromParcel(parcel: Parcel) = MomentsPlayerArgs(
        if (parcel.readInt() != 0) {
            BlazeMomentsPlayerStyle.CREATOR.createFromParcel(parcel)
        } else null,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            WidgetType.CREATOR.createFromParcel(parcel)
        } else null,
        EventStartTrigger.CREATOR.createFromParcel(parcel),
        BlazeMomentsAdsConfigType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt() != 0,
        BlazeCachingLevel.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )
    override fun newArray(size: Int): Array<MomentsPlayerArgs?> = arrayOfNulls(size)
}
