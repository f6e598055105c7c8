/*
 * Fetches one page of videos sorted with the "-publishedAt" key. The videos can be filtered by
 * category ids and by metadata ids, and the metadata filter uses "containsAll". The filter list is
 * rebuilt on each call and encoded into a query map. The response is wrapped in an Either.
 * Failures are logged, passed to onError as a UiError, and turned into an empty page, so paging
 * gets a list either way.
 */
package app.paging

import app.either.Either
import app.either.exhaustive
import app.paging2.IndexedPagingSource
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import retrofit2.HttpException
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class VideoPagingSource(
    private val pageSize: Int,
    private val subscriptionKey: String,
    private val countryCode: String?,
    private val categoryIds: String? = "",
    private val msContentApi: MsContentApi,
    private val metadataList: List<MetadataDto>,
    private val onError: (UiError) -> Unit
) : IndexedPagingSource<VideoDto>() {

    override suspend fun fetchPage(page: Int): List<VideoDto> {
        // A null or empty categoryIds adds no category filter; if metadataList is also empty, the
        // request goes out with no filters at all.
        val arg = mutableListOf<FilterDto>().also { filterDtos ->
            if (categoryIds != null && categoryIds.isNotEmpty()) {
                filterDtos.add(FilterDto(field = CATEGORY_FIELD, operator = "in", value = categoryIds,))
            }
            if (metadataList.isNotEmpty()) {
                var metaId = ""
                // Each id is followed by a comma, so ids 3 and 7 build "3,7," with a trailing
                // comma, which removeSuffix drops.
                for (e in metadataList) metaId = "${metaId}${e.id},"
                filterDtos.add(FilterDto(field = "metadataCollection", operator = "containsAll", value = metaId.removeSuffix(",")))
            }
        }

        val res = runCatching {
            // Because encoding happens inside runCatching, an encoding failure reaches onError the
            // same way a network error does.
            val map = arg.encodeQueryMap()
            val response = msContentApi.getFilteredVideos(
                cacheControl = countryCode,
                sk = subscriptionKey,
                sort = "-publishedAt",
                pageNumber = page,
                pageSize = pageSize,
                filters = map
            )

            // A non-success status or a null body is thrown as an HttpException, so it follows the
            // same failure path as a transport error.
            if (!response.isSuccessful || response.body() == null) throw HttpException(response)
            response.body()!!
        }.fold(
            onSuccess = { Either.Right(it) },
            onFailure = {
                if (it is CancellationException) throw it
                Timber.e(it)
                Either.Left(it.toUiError())
            }
        )

        // This when only makes the compiler check both Either cases; its value is discarded.
        when (res) {
            is Either.Right -> res.rightValue
            is Either.Left -> messageOf(res.leftValue)
        }.exhaustive

        return when (res) {
            is Either.Right -> res.rightValue.data
            is Either.Left -> {
                // onError runs first, and an empty list is then returned whatever onError returns.
                onError.invoke(res.leftValue).let { emptyList<VideoDto>() }
            }
        }
    }

    companion object {
        private const val CATEGORY_FIELD = "categories"
    }
}
