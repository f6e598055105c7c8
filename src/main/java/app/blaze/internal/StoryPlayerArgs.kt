/*
 * writeToParcel writes every field in declaration order, and the CREATOR must read them back in
 * exactly that order. Adding, removing or reordering a field therefore means changing both sides.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeStoriesAdsConfigType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.WidgetType
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle

/**
 * What the stories player opens on: the stories kept under [storiesWidgetId], starting at
 * [storyId], drawn with [playerStyle]. Read back by [StoryPlayerConfigCreator].
 */
data class StoryPlayerArgs(
    val playerStyle: BlazeStoryPlayerStyle?,
    val storiesWidgetId: String?,
    val widgetContainerId: String?,
    val dataSourceLabel: String?,
    val widgetType: WidgetType?,
    val startTrigger: EventStartTrigger,
    val adsConfigType: BlazeStoriesAdsConfigType,
    val storyId: String?,
    val pageId: String? = null,
    val isOpeningFromEntryPoint: Boolean = false,
    val cachingLevel: BlazeCachingLevel = BlazeCachingLevel.DEFAULT,
    val isFromDeepLink: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable nested objects get a 1 or 0 presence flag first, and with 0 nothing else is
        // written for them.
        if (playerStyle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            playerStyle.writeToParcel(dest, flags)
        }
        // Strings need no flag, because writeString accepts null by itself.
        dest.writeString(storiesWidgetId)
        dest.writeString(widgetContainerId)
        dest.writeString(dataSourceLabel)
        if (widgetType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            widgetType.writeToParcel(dest, flags)
        }
        // startTrigger is non-null, so it is written without a presence flag.
        startTrigger.writeToParcel(dest, flags)
        // Enums are written by name rather than by ordinal, so reordering the constants does not
        // change what is written.
        dest.writeString(adsConfigType.name)
        dest.writeString(storyId)
        dest.writeString(pageId)
        // Booleans are written as the ints 1 and 0.
        dest.writeInt(if (isOpeningFromEntryPoint) 1 else 0)
        dest.writeString(cachingLevel.name)
        dest.writeInt(if (isFromDeepLink) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryPlayerArgs> = StoryPlayerConfigCreator()
    }
}
