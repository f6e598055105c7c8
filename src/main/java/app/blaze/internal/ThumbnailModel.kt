/*
 * Pairs a rendition with a nullable thumbnail type from the widget image style.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageStyle

internal data class ThumbnailModel(
    val rendition: Rendition,
    val type: BlazeWidgetItemImageStyle.BlazeThumbnailType?,
)
