/*
 * Carries the moments player's launch settings through a Parcel. writeToParcel writes fields in a
 * fixed sequence, and MomentsConfigCreator must read them in that same sequence.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeMomentsAdsConfigType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.WidgetType
import com.ixsafen.blazesdk.prefetch.models.BlazeCachingLevel
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle

/**
 * What the moments player opens on: the moments kept under [widgetId], starting at [momentId],
 * drawn with [blazeMomentsStyle]. Written in the order [MomentsConfigCreator] reads it back.
 */
data class MomentsPlayerArgs(
    val blazeMomentsStyle: BlazeMomentsPlayerStyle?,
    val appId: String,
    val widgetId: String?,
    val properties: String,
    val widgetType: WidgetType?,
    val startTrigger: EventStartTrigger,
    val blazeAdsConfigType: BlazeMomentsAdsConfigType,
    val momentId: String,
    val isMuted: Boolean = false,
    val cachingLevel: BlazeCachingLevel = BlazeCachingLevel.DEFAULT,
    val autoPlay: Boolean = true,
    val isFromDeepLink: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 int comes before each nullable parcelable. This tells the reader whether a
        // style follows; without it, a missing style could not be told apart from the next field.
        dest.writeInt(if (blazeMomentsStyle == null) 0 else 1)
        blazeMomentsStyle?.writeToParcel(dest, flags)
        dest.writeString(appId)
        // writeString accepts null, so the nullable widgetId needs no presence marker.
        dest.writeString(widgetId)
        dest.writeString(properties)
        dest.writeInt(if (widgetType == null) 0 else 1)
        widgetType?.writeToParcel(dest, flags)
        startTrigger.writeToParcel(dest, flags)
        // The ads config type and, below, the caching level are written as constant names, while
        // widgetType and startTrigger write themselves.
        dest.writeString(blazeAdsConfigType.name)
        dest.writeString(momentId)
        // Booleans are written as 1 or 0 ints, in the order isMuted, autoPlay, then
        // isFromDeepLink.
        dest.writeInt(if (isMuted) 1 else 0)
        dest.writeString(cachingLevel.name)
        dest.writeInt(if (autoPlay) 1 else 0)
        dest.writeInt(if (isFromDeepLink) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentsPlayerArgs> = MomentsConfigCreator()
    }
}
