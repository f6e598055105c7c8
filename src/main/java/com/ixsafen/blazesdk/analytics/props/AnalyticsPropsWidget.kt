package com.ixsafen.blazesdk.analytics.props

import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.ThumbnailFormat
import com.ixsafen.blazesdk.analytics.enums.WidgetType

/** A widget event: the widget, its size and thumbnails, and the item it concerns. */
data class AnalyticsPropsWidget(
    val widgetId: String? = null,
    val widgetType: WidgetType? = null,
    val widgetSize: String? = null,
    val itemsCount: Int? = null,
    val itemId: String? = null,
    val itemContentType: ContentType? = null,
    val index: Int? = null,
    val thumbnailSize: String? = null,
    val thumbnailAspectRatio: String? = null,
    val thumbnailType: String? = null,
    val contentIds: List<String?>? = null,
    val extraInfo: Map<String, String>? = null,
    val isAnimatedThumbnail: Boolean? = null,
    val thumbnailFormat: ThumbnailFormat? = null,
)
