/*
 * Value holder for a moments data source, its read-status ordering flag and the broadcaster id.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType

data class MomentsInfo(
    val dataSource: BlazeDataSourceType,
    val shouldOrderWidgetByReadStatus: Boolean,
    val broadcasterId: String
)
