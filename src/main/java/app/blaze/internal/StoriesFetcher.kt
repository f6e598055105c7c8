/*
 * Suspend contract for loading stories for a data source and ids. The placeholder defaults to null
 * and useCachedData to false.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType

internal interface StoriesFetcher {
    suspend fun fetchStories(
        dataSourceType: BlazeDataSourceType,
        ids: String,
        placeholder: Map<String, Any?>? = null,
        title: String,
        isRefresh: Boolean,
        useCachedData: Boolean = false,
    )
}
