/*
 * Rebuilds an AnalyticsPropsWidget from a Parcel by reading its fields in the same fixed order the
 * writer used. It follows the story creator's convention: an int flag of 0 means null; otherwise
 * the value follows. The exceptions are plain strings and adTags, which have no flag.
 */
package app.blaze.internal

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.ThumbnailFormat
import com.ixsafen.blazesdk.analytics.enums.ThumbnailType
import com.ixsafen.blazesdk.analytics.enums.WidgetType
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsWidget
import java.util.LinkedHashMap

public class AnalyticsPropsWidgetCreator : Parcelable.Creator<AnalyticsPropsWidget> {
  override fun createFromParcel(parcel: Parcel): AnalyticsPropsWidget {
    val widgetId = parcel.readString()
    val widgetType = if(parcel.readInt() == 0) null else
        WidgetType.CREATOR.createFromParcel(parcel)
    val containerId = parcel.readString()
    val index = if(parcel.readInt() == 0) null else parcel.readInt()
    val itemId = parcel.readString()
    val itemContentType = if(parcel.readInt() == 0) null else
        ContentType.CREATOR.createFromParcel(parcel)
    val initialIndex = if(parcel.readInt() == 0) null else parcel.readInt()
    val storyItemId = parcel.readString()
    val thumbnailUrl = parcel.readString()
    val thumbnailType = if(parcel.readInt() == 0) null else
        ThumbnailType.CREATOR.createFromParcel(parcel)
    // No presence flag here; createStringArrayList reads its own length and may return null.
    val adTags = parcel.createStringArrayList()
    val customProperties = if(parcel.readInt() == 0) null else {
        val size = parcel.readInt()
        // Entries are read back exactly as they were written to the parcel.
        val map = LinkedHashMap<String?, String?>(size)
        // Each entry reads the key first, then the value, as two strings.
        repeat(size) { map.put(parcel.readString(), parcel.readString()) }
        @Suppress("UNCHECKED_CAST")
        map as Map<String, String>
      }

    // Reads two ints: a presence flag, then the value, where any nonzero value is true. So 1, 0
    // gives false, 1, 1 gives true, and 0 alone gives null.
    val isReels = if(parcel.readInt() == 0) null else parcel.readInt() != 0
        
    // Read after isReels and the custom properties, so it comes last in the parcel layout.
    val thumbnailFormat = if(parcel.readInt() == 0) null else
        ThumbnailFormat.CREATOR.createFromParcel(parcel)
    // Positional arguments; their order must match the AnalyticsPropsWidget constructor.
    return AnalyticsPropsWidget(widgetId, widgetType, containerId, index,
        itemId, itemContentType, initialIndex, storyItemId, thumbnailUrl,
        thumbnailType, adTags, customProperties, isReels, thumbnailFormat)
  }

  override fun newArray(size: Int): Array<AnalyticsPropsWidget?> = arrayOfNulls(size)
}
