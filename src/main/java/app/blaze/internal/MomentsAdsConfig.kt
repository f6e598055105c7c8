/*
 * An ads config type with start and end times and a preload item distance.
 */
package app.blaze.internal

import java.util.Date

data class MomentsAdsConfig(
    val type: AdsConfigType,
    val startTime: Date,
    val endTime: Date,
    val preloadItemsDistance: Int,
)
