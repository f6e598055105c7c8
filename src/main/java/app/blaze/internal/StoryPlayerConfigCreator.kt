/*
 * Rebuilds StoryPlayerArgs from a parcel by reading each field in the order it was written. Any
 * change to the writer's order or flags must be mirrored here.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeStoriesAdsConfigType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.WidgetType
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle

class StoryPlayerConfigCreator : Parcelable.Creator<StoryPlayerArgs> {

    override fun createFromParcel(parcel: Parcel): StoryPlayerArgs {
        return StoryPlayerArgs(
            if (parcel.readInt() == 0) null
            else BlazeStoryPlayerStyle.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) WidgetType.CREATOR.createFromParcel(parcel) else null,
            EventStartTrigger.CREATOR.createFromParcel(parcel),
            BlazeStoriesAdsConfigType.valueOf(parcel.readString() as String),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            BlazeCachingLevel.valueOf(parcel.readString() as String),
            parcel.readInt() != 0,
        )
    }

    override fun newArray(size: Int): Array<StoryPlayerArgs?> {
        return arrayOfNulls(size)
    }
}
