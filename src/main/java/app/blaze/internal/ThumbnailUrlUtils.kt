/*
 * Picks a thumbnail URL for the requested type, falling back to the vertical two-by-three
 * thumbnail and then to an empty string.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageStyle.BlazeThumbnailType

internal object ThumbnailUrlUtils {

    fun findThumbnailUrl(list: List<ThumbnailModel>, type: BlazeThumbnailType): String? {
        return list.firstOrNull { it.type == type }?.rendition?.url
            ?: list.firstOrNull { it.type == BlazeThumbnailType.VERTICAL_TWO_BY_THREE }?.rendition?.url
            ?: ""
    }
}
