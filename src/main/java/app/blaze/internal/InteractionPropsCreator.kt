/*
 * Rebuilds AnalyticsPropsInteraction objects from a Parcel for Android's Parcelable mechanism.
 * Each field is read in turn in a fixed order, so the order here must stay the same as the order
 * in which the parcel was written.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.AudioState
import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.PlaybackActionMethod
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsInteraction

internal class InteractionPropsCreator : Parcelable.Creator<AnalyticsPropsInteraction> {
    /**
     * Each nullable enum and the metadata map is preceded by an int flag: 0 means null, and any
     * other value means the object follows, for example the flag 1 followed by a ContentType.
     */
    override fun createFromParcel(parcel: Parcel) = AnalyticsPropsInteraction(
        eventStartTrigger = parcel.readString(),
        eventLogicalContentType = if (parcel.readInt() == 0) null else ContentType.CREATOR.createFromParcel(parcel),
        contentNumber = parcel.readString(),
        appTemplate = parcel.readString(),
        renderTemplate = parcel.readString(),
        itemId = parcel.readString(),
        itemName = parcel.readString(),
        campaignId = parcel.readString(),
        audioId = parcel.readString(),
        eventStartPlaybackActionMethod = if (parcel.readInt() == 0) null else PlaybackActionMethod.CREATOR.createFromParcel(parcel),
        eventAudioStatus = if (parcel.readInt() == 0) null else AudioState.CREATOR.createFromParcel(parcel),
        metadata = if (parcel.readInt() == 0) {
            null
        } else {
            // The map is stored as a size followed by that many key and value string pairs; the
            // LinkedHashMap keeps the parcel's pair order, and a repeated key keeps its last
            // value.
            val size = parcel.readInt()
            val map = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                map.put(parcel.readString(), parcel.readString())
            }
            map
        },
    )

    override fun newArray(size: Int) = arrayOfNulls<AnalyticsPropsInteraction>(size)
}
