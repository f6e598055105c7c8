/*
 * Parcelable creator that rebuilds a StoryPlayerConfig by reading its fields in the exact order
 * the parcel was written.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeStoriesAdsConfigType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.WidgetType
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle

class StoryPlayerConfigCreator2 : Parcelable.Creator<StoryPlayerConfig> {
    /**
     * Each nullable parcelable is preceded by an int flag, where non-zero means the object follows
     * and zero means null. The two enums are read by name, so a null string throws. The last two
     * booleans are stored as ints, with non-zero meaning true.
     */
    override fun createFromParcel(parcel: Parcel): StoryPlayerConfig = StoryPlayerConfig(

        if (parcel.readInt() != 0) BlazeStoryPlayerStyle.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) WidgetType.CREATOR.createFromParcel(parcel) else null,

        EventStartTrigger.CREATOR.createFromParcel(parcel),

        BlazeStoriesAdsConfigType.valueOf(parcel.readString()!!),
        BlazeCachingLevel.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),

        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Allocates an array of nulls of the requested size, as Parcelable array creation requires.
     */
    override fun newArray(size: Int): Array<StoryPlayerConfig?> = arrayOfNulls(size)
}
