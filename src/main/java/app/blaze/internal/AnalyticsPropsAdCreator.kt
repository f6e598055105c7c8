/*
 * Rebuilds an AnalyticsPropsAd from a Parcel by reading its constructor arguments one after
 * another in a fixed order. Before each nullable number, enum, map and boolean there is an int
 * marker: 0 yields null and reads no value, while any other marker means the value follows. The
 * writer must emit the same fields, markers and order, or every later read shifts onto the wrong
 * field.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.AudioState
import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.analytics.enums.PlaybackActionMethod
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsAd

class AnalyticsPropsAdCreator : Parcelable.Creator<AnalyticsPropsAd> {
    override fun createFromParcel(parcel: Parcel): AnalyticsPropsAd {
        return AnalyticsPropsAd(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ContentType.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else {
                // The map is stored as its entry count followed by that many key and value
                // strings. For a count of 2 the reads are key1, value1, key2, value2, and a
                // repeated key keeps its later value.
                val size = parcel.readInt()
                LinkedHashMap<String?, String?>(size).apply {
                    repeat(size) {
                        put(parcel.readString(), parcel.readString())
                    }
                }
            },
            if (parcel.readInt() == 0) null else EventExitTrigger.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else PlaybackActionMethod.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AudioState.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString()
        )
    }

    /**
     * Returns an array of the requested size filled with nulls.
     */
    override fun newArray(size: Int): Array<AnalyticsPropsAd?> {
        return arrayOfNulls(size)
    }
}
