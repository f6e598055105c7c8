/*
 * Fetches video lists and single video details from the content API, passing authorizationHeader()
 * on every call. Each list method builds its filters and calls either the API directly or the
 * shared LatestContentQueries.getLatestVideos helper. It then checks the response. A successful
 * response with a non-null body and a non-empty data list is returned. An empty data list throws a
 * MessageException with that section's empty message, and any other response throws HttpException.
 * Cache control comes from cacheControl(isMatch), except for highlights.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.weldaria.maker.repositories.remote.dto.video.VideoListDto
import app.config2.RepositoryConfig
import app.messages.EmptyMessage
import app.messages.MessageException
import app.util2.BaseRepository
import retrofit2.HttpException

class VideoRepository(
    config: RepositoryConfig,
    val api: MsContentApi
) : BaseRepository(config) {

    /**
     * Asks only for page 1 with 10 items, filtered by the given metadataCollection value, and
     * sends no-cache whatever the match state.
     */
    suspend fun getFilteredVideosHighLights(metadataCollection: String): VideoListDto {
        val response = api.getFilteredVideosHighLights(
            cacheControl = "no-cache",
            sk = authorizationHeader(),
            pageNumber = 1,
            pageSize = 10,
            filterField = "metadataCollection",
            filterValue = metadataCollection
        )

        if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            // An empty list counts as an error, not an empty result, so callers must catch
            // MessageException to show the highlights empty message.
            if (body.data.isNotEmpty())
                return body
            else
                throw MessageException(EmptyMessage.HIGHLIGHTS_VIDEOS.getMessage())
        }

        throw HttpException(response)
    }

    suspend fun getFilteredVideosNotSorted(presetDto: PresetDto, isMatch: Boolean): VideoListDto {
        val response = api.getFilteredVideosNotSorted(
            cacheControl = cacheControl(isMatch),
            sk = authorizationHeader(),
            pageNumber = 1,
            pageSize = presetDto.limit?.toInt() ?: 4,
            filters = presetDto.toQueryMap(),
        )

        if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            if (body.data.isNotEmpty())
                return body
            else
                throw MessageException(EmptyMessage.LATEST_VIDEOS.getMessage())
        }

        throw HttpException(response)
    }

    /**
     * Follows the same flow as getFilteredVideosNotSorted, but the caller supplies ready-made
     * query filters. A null limit also becomes 4.
     */
    suspend fun getLatestVideos(
        queryFiltersByPreset: Map<String, String>,
        limit: Int?,
        isMatch: Boolean
    ): VideoListDto {
        val response = MsContentApi.LatestContentQueries.getLatestVideos(
            pageSize = limit ?: 4,
            api = api,
            otherFilters = queryFiltersByPreset,
            cacheControl = cacheControl(isMatch),
            sk = authorizationHeader()
        )

        if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            if (body.data.isNotEmpty())
                return body
            else
                throw MessageException(EmptyMessage.LATEST_VIDEOS.getMessage())
        }

        throw HttpException(response)
    }

    /**
     * Uses one publishedAt lt filter with page size 1, so at most one video published before
     * publishLtCond comes back. Which one depends on the ordering the helper applies.
     */
    suspend fun getNextVideo(publishLtCond: String, isMatch: Boolean): VideoListDto {
        val filtersDto1 = FilterDto(
            field = "publishedAt",
            operator = "lt",
            value = publishLtCond
        )

        val response = MsContentApi.LatestContentQueries.getLatestVideos(
            pageSize = 1,
            api = api,
            otherFilters = listOf(filtersDto1).encodeQueryMap(),
            cacheControl = cacheControl(isMatch),
            sk = authorizationHeader()
        )

        if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            if (body.data.isNotEmpty())
                return body
            else
                throw MessageException(EmptyMessage.NEXT_VIDEOS.getMessage())
        }

        throw HttpException(response)
    }

    suspend fun getRelatedVideos(
        contentId: String,
        categories: String,
        metadataCollections: List<MetadataDto>,
        isMatch: Boolean
    ): VideoListDto {
        // Each filter is added only when its input is non-empty. With all three inputs empty, the
        // request carries no filters and returns up to 3 videos.
        val filters = mutableListOf<FilterDto>()

        if (metadataCollections.isNotEmpty()) {
            var metadataFilter = ""

            for (metadataCollection in metadataCollections)
                metadataFilter += "${metadataCollection.id},"

            // The loop leaves a trailing comma, which this strips. For example, ids a and b build
            // "a,b," and become "a,b".
            metadataFilter = metadataFilter.removeSuffix(",")

            val metadataCollectionDto = FilterDto(
                field = "metadataCollection",
                operator = "containsAll",
                value = metadataFilter
            )

            filters.add(metadataCollectionDto)
        }

        // A not-equal filter on id keeps the current video out of its own related list.
        if (contentId.isNotEmpty()) {
            val contentIdDto = FilterDto(
                field = "id",
                operator = "neq",
                value = contentId
            )

            filters.add(contentIdDto)
        }

        // Categories go through unchanged as the in-list value, unlike the metadata ids, which are
        // joined above.
        if (categories.isNotEmpty()) {
            val categoriesDto = FilterDto(
                field = "categories",
                operator = "in", // category IN list
                value = categories
            )

            filters.add(categoriesDto)
        }

        val response = MsContentApi.LatestContentQueries.getLatestVideos(
            pageSize = 3,
            api = api,
            otherFilters = filters.encodeQueryMap(),
            cacheControl = cacheControl(isMatch),
            sk = authorizationHeader()
        )

        if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            if (body.data.isNotEmpty())
                return body
            else
                throw MessageException(EmptyMessage.RELATED_VIDEOS.getMessage())
        }

        throw HttpException(response)
    }

    suspend fun getVideoDetail(
        contentId: String,
        isMatch: Boolean
    ): VideoDto {
        val response = api.getVideoDetail(
            cacheControl = cacheControl(isMatch),
            videoId = contentId,
            sk = authorizationHeader()
        )

        // Unlike the list methods, there is no emptiness check here. Any successful non-null body
        // is returned as it is.
        if (response.isSuccessful && response.body() != null)
            return response.body()!!

        throw HttpException(response)
    }
}
