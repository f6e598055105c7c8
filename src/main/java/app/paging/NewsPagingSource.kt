/*
 * Loads one page of news per call for an indexed pager, optionally filtered by category and by a
 * set of metadata ids. fetchPage turns both into FilterDto entries, encodes them into the query of
 * MsContentApi.getFilteredNews sorted by -publishedAt, and wraps the outcome in an Either.
 * Failures are logged, reported once through onError and return an empty list, while cancellation
 * propagates to the caller.
 */
package app.paging

import app.either.Either
import app.either.EitherFactory
import app.paging2.IndexedPagingSource
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDtoList
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import timber.log.Timber

public class NewsPagingSource(
    private val pageSize: Int,
    private val subscriptionKey: String,
    private val language: String?,
    private val categoryId: String?,
    private val msContentApi: MsContentApi,
    private val metadataList : List<MetadataDto>,
    private val onError: (UiError) -> Unit
) : IndexedPagingSource<NewsDto>() {

    /**
     * Field the category id is matched against, sent with operator "in".
     */
    private val filterField = "categories"

    override suspend fun fetchPage(page: Int): List<NewsDto> {
        val filters = ArrayList<FilterDto>()
        if (!categoryId.isNullOrEmpty()) filters.add(FilterDto(filterField, "in", categoryId))
        // An empty metadataList adds no metadata filter at all, rather than a filter with an empty
        // value.
        if (metadataList.isNotEmpty()) {
            // Builds a comma-separated id list: ids a, b and c give "a,b,c," and removeSuffix
            // below strips the trailing comma to "a,b,c".
            var text = ""
            metadataList.forEach { metadata ->
                text += metadata.id + ","
            }

            // All metadata ids go into one filter with operator containsAll, not one filter per
            // id.
            filters.add(
                FilterDto(
                    field = "metadataCollection",
                    operator = "containsAll",
                    value = text.removeSuffix(",")
                )
            )

        }

        val wrapper: Either<UiError, NewsDtoList> = try {
            val response = msContentApi.getFilteredNews(
                cacheControl = language,
                sk = subscriptionKey,
                pageNumber = page,
                pageSize = pageSize,
                sort = "-publishedAt",
                filters = filters.encodeQueryMap()
            )
            val body = response.body()
            // A successful status with a null body is also treated as a failure and routed through
            // the catch below as an HttpException.
            if (response.isSuccessful && body != null){
                Either.Right(body)
            } else {
                throw HttpException(response)
            }
        } catch (cancellation: CancellationException) {
            // Caught before the catch-all so that coroutine cancellation is not swallowed and
            // reported as a UiError.
            throw cancellation
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            Either.Left(throwable.toUiError())
        }

        val handled = when (wrapper) {
            is Either.Right -> wrapper.value
            is Either.Left -> messageOf(wrapper.leftValue)
        }
        EitherFactory.exhaustive(handled)

        var items: List<NewsDto> = emptyList()
        // On Right, data is returned as-is without orEmpty; on Left, items stays empty and onError
        // receives the UiError.
        when (wrapper) {
            is Either.Right -> items = wrapper.value.data
            is Either.Left -> onError(wrapper.leftValue)
        }
        return items
    }
}
