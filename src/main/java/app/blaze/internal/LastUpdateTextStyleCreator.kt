/*
 * Rebuilds a BlazeStoryPlayerLastUpdateTextStyle from a Parcel. The values are read in a fixed
 * order that must match the order in which they were written.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.style.players.BlazeTextCase
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerLastUpdateTextStyle

/**
 * Parcel creator for [BlazeStoryPlayerLastUpdateTextStyle].
 */
internal class LastUpdateTextStyleCreator : Parcelable.Creator<BlazeStoryPlayerLastUpdateTextStyle> {
    override fun createFromParcel(source: Parcel?): BlazeStoryPlayerLastUpdateTextStyle {
        val parcel = source!!
        // The first value is nullable, so it is stored as a flag followed by the value: a flag of
        // 0 gives null and no second int is read. The text case is restored by enum name, and the
        // last int counts as true when it is nonzero. A null source throws on the non-null
        // assertion.
        return BlazeStoryPlayerLastUpdateTextStyle(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readFloat(),
            parcel.readInt(),
            BlazeTextCase.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
        )
    }

    override fun newArray(size: Int): Array<BlazeStoryPlayerLastUpdateTextStyle?> {
        return arrayOfNulls(size)
    }
}
