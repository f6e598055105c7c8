/*
 * Declares a suspending moments fetch for a data source type, with a paging cursor, an optional
 * query context and a first-page flag.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType

internal interface MomentsFetcher {
    suspend fun getMoments(
        type: BlazeDataSourceType,
        next: String?,
        contextQueryId: String?,
        includeAllLayers: Boolean = false,
        isFirstPage: Boolean
    ): ApiResponse<MomentsResponse>
}
