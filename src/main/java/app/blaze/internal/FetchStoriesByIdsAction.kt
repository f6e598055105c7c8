/*
 * Requests story groups for a set of story ids from the session's combined API and returns its
 * response, or null when no API is available.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.shared.BlazeSDK

private class FetchStoriesByIdsAction(
    private val type: BlazeDataSourceType,
    private val map: Map<String, String?>?,
) : SuspendedAction<ApiResponse<List<StoryGroup>>?> {

    override suspend fun invoke(): ApiResponse<List<StoryGroup>>? {
        val api = BlazeSession.combinedApi ?: return null

        return api.getStoriesByIds(
            apiKey = BlazeSDK.apiKey,
            orderType = (type as BlazeDataSourceType.Ids).orderType?.value,
            storiesIds = type.stringRepresentation,
            additionalFields = map.orEmpty()
                .mapNotNull { entry ->
                    entry.value?.let { value ->
                        entry.key to value.takeIf { !it.isBlank() }
                    }?.takeIf { it.second != null }
                }.toMap(),
        )
    }


}
