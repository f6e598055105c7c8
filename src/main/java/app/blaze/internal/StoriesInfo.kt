package app.blaze.internal

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType

/**
 * Holds the stories information
 * like dataSource, broadcasterId, shouldOrderWidgetByReadStatus
 */

data class StoriesInfo(
  val dataSource: BlazeDataSourceType,
  val shouldOrderWidgetByReadStatus: Boolean,
  val broadcasterId: String,
)
