/*
 * Loads pages of galleries from MsAssetsApi, sorted by -publishedAt and narrowed by optional
 * category and metadata filters. Each fetchPage call first rebuilds the filter list from the
 * constructor values, encodes it into a query map, then makes the request. A response that fails
 * or has no body, and any other throwable except cancellation, is logged and becomes a UiError.
 * That error goes to onError while an empty list is returned. A successful body's data is returned
 * as is.
 */
package app.paging

import app.either.Either
import app.either.exhaustive
import app.paging2.IndexedPagingSource
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.api.MsAssetsApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryListDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto

class GalleryPagingSource(
    private val pageSize: Int,
    private val clientId: String?,
    private val subscriptionKey: String,
    private val categoryIds: String?,
    private val msAssetsApi: MsAssetsApi,
    private val metadataList: List<MetadataDto>,
    private val onError: (UiError) -> Unit
) : IndexedPagingSource<GalleryDto>() {

    //region data
    private val categoryFilterField = "categories"
    //endregion

    override suspend fun fetchPage(page: Int): List<GalleryDto> {
        val filters = mutableListOf<FilterDto>()
        // A null or empty categoryIds adds no category filter, so the request is not limited by
        // category.
        if (!categoryIds.isNullOrEmpty()) {
            FilterDto(categoryFilterField, "in", categoryIds).let { filters += it }
        }
        if (metadataList.isNotEmpty()) {
            // Ids are joined with commas and the trailing comma is removed. Ids 4, 7 and 9 fold to
            // "4,7,9," and become "4,7,9", which is matched with containsAll.
            metadataList
                .fold("") { acc, element ->  "$acc${element.id}," }
                .removeSuffix(",")
                .let { metadataFilterValue ->
                    FilterDto("metadataCollection", "containsAll", metadataFilterValue).let { filters += it }
                }
        }
        // Any Throwable from the call or the check but a cancellation becomes a Left, so failures
        // never escape fetchPage.
        val result: Either<UiError, GalleryListDto> = try {
            val response = msAssetsApi.getFilteredGalleries(
                cacheControl = clientId,
                sk = subscriptionKey,
                sort = "-publishedAt",
                pageNumber = page,
                pageSize = pageSize,
                filters = filters.encodeQueryMap()
            )
            val body = response.body()
            // Unsuccessful responses and empty bodies are treated as failures
            if (!response.raw().isSuccessful || body == null) throw retrofit2.HttpException(response)
            Either.Right(body)
        } catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
            // Rethrown so a cancelled load is not logged or sent to onError.
            throw cancellation
        } catch (error: Throwable) {
            timber.log.Timber.e(error)
            Either.Left(error.toUiError())
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> messageOf(result.leftValue)
        }.exhaustive
        var items: List<GalleryDto> = emptyList()
        when (result) {
            is Either.Right -> items = result.value.data
            is Either.Left -> onError(result.leftValue)
        }
        return items
    }
}
