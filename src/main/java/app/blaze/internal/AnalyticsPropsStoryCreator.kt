/*
 * Rebuilds an AnalyticsPropsStory from a Parcel by reading its fields in one fixed order. Each
 * nullable value starts with an int flag: 0 means null and nothing more is read for that field;
 * any other value means the value follows. Strings are read with readString, enums through their
 * own CREATOR, and the custom property map as a count followed by key and value strings. The order
 * of reads must match the order the writer used, or every later field is misread.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.AudioState
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.analytics.enums.EventNavigationDirection
import com.ixsafen.blazesdk.analytics.enums.EventNavigationType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.PlaybackActionMethod
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsStory
import java.util.LinkedHashMap

public class AnalyticsPropsStoryCreator : Parcelable.Creator<AnalyticsPropsStory> {
  override fun createFromParcel(parcel: Parcel): AnalyticsPropsStory {
    val containerId = parcel.readString()
    val containerName = parcel.readString()
    val containerUUID = parcel.readString()
    val itemId = parcel.readString()
    // Example: the ints 1, 5 give index 5; a single 0 gives null and leaves the next int as
    // displayIndex's flag.
    val index = if(parcel.readInt() == 0) null else parcel.readInt()
    val displayIndex = if(parcel.readInt() == 0) null else parcel.readInt()
    val navigationType = if(parcel.readInt() == 0) null else
        EventNavigationType.CREATOR.createFromParcel(parcel)
    val navigationDirection = if(parcel.readInt() == 0) null else
        EventNavigationDirection.CREATOR.createFromParcel(parcel)
    val eventStartTrigger = if(parcel.readInt() == 0) null else
        EventStartTrigger.CREATOR.createFromParcel(parcel)
    val eventEndState = if(parcel.readInt() == 0) null else
        EventExitTrigger.CREATOR.createFromParcel(parcel)
    // watchTime is a double after its flag, while totalDuration below is an int; swapping the two
    // reads would shift every later field.
    val watchTime = if(parcel.readInt() == 0) null else parcel.readDouble()
    val totalDuration = if(parcel.readInt() == 0) null else parcel.readInt()
    val playbackActionMethod = if(parcel.readInt() == 0) null else
        PlaybackActionMethod.CREATOR.createFromParcel(parcel)
    val audioState = if(parcel.readInt() == 0) null else
        AudioState.CREATOR.createFromParcel(parcel)
    // Layout: flag, count n, then n key/value string pairs. For example, flag 1 with count 2 reads
    // four strings.
    val customProperties = if(parcel.readInt() == 0) null else {
        val size = parcel.readInt()
        // Entries are read back exactly as they were written to the parcel.
        val map = LinkedHashMap<String?, String?>(size)
        repeat(size) { map.put(parcel.readString(), parcel.readString()) }
        // The cast does not check entries, so a null key or value read from the parcel stays in
        // the returned map.
        @Suppress("UNCHECKED_CAST")
        map as Map<String, String>
      }

    // Arguments are positional, so their order must match the AnalyticsPropsStory constructor's
    // parameter order.
    return AnalyticsPropsStory(containerId, containerName, containerUUID,
        itemId, index, displayIndex, navigationType, navigationDirection,
        eventStartTrigger, eventEndState, watchTime, totalDuration,
        playbackActionMethod, audioState, customProperties)
  }

  override fun newArray(size: Int): Array<AnalyticsPropsStory?> = arrayOfNulls(size)
}
