/*
 * Loads one page of magazines per call for an indexed pager. fetchPage builds an optional category
 * filter, calls MsContentApi.getMagazines sorted by -publishedAt, and folds the response into an
 * Either. A failed response, or one with no body, becomes a Left that is logged, passed to onError
 * and turned into an empty list instead of an exception. Coroutine cancellation is rethrown
 * untouched.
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
import com.weldaria.maker.repositories.remote.dto.magazine.MagazineDto
import com.weldaria.maker.repositories.remote.dto.magazine.MagazinesDto
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import timber.log.Timber

/**
 * Constructor values stay fixed for the source's lifetime; fetchPage reads them but keeps no state
 * between pages.
 */
public class MagazinesPagingSource(
    private val pageSize: Int,
    private val subscriptionKey: String,
    private val language: String?,
    private val categoryId: String?,
    private val msContentApi: MsContentApi,
    private val onError: (UiError) -> Unit
) : IndexedPagingSource<MagazineDto>() {
    /**
     * Field the category id is matched against, sent with operator "in".
     */
    private val categoryField = "category"

    override suspend fun fetchPage(page: Int): List<MagazineDto> {
        val filters = ArrayList<FilterDto>()
        // A null or empty categoryId adds no filter, so the request is not restricted by category.
        if (!categoryId.isNullOrEmpty()) filters.add(FilterDto(categoryField, "in", categoryId))

        val wrapper: Either<UiError, MagazinesDto> = try {
            val response = msContentApi.getMagazines(
                cacheControl = language,
                sk = subscriptionKey,
                pageNumber = page,
                pageSize = pageSize,
                sort = "-publishedAt",
                filters = filters.encodeQueryMap()
            )
            val body = response.body()
            // A successful status with a null body counts as a failure as well; throwing
            // HttpException sends it through the same catch as network errors.
            if (response.isSuccessful && body != null) Either.Right(body)
            else throw HttpException(response)
        } catch (cancellation: CancellationException) {
            // Caught before the catch-all so that cancelling the calling coroutine is not turned
            // into a UiError.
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

        var items: List<MagazineDto> = emptyList()
        // On Left, items stays empty after onError is notified; on Right, null data also yields an
        // empty list through orEmpty.
        when (wrapper) {
            is Either.Right -> items = wrapper.value.data.orEmpty()
            is Either.Left -> onError(wrapper.leftValue)
        }
        return items
    }
}
