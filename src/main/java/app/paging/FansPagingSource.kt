/*
 * Pages fan directory entries from MsMiscellaneousApi, sorted by the order string, and passes the
 * locale and subscription key with each request. Each fetch becomes an Either. HTTP failures and
 * null bodies are thrown as HttpException inside the try, then logged and converted to a UiError.
 * The Left case goes to onError and returns an empty list. The Right case returns the body's data,
 * or an empty list when it is null.
 */
package app.paging

import app.either.Either
import app.either.exhaustive
import app.paging2.IndexedPagingSource
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.fan.FanDirectoriesDto
import com.weldaria.maker.repositories.remote.dto.fan.FenlaVelDto

class FansPagingSource(
    private val directoryId: Int,
    private val order: String,
    private val subscriptionKey: String,
    private val locale: String?,
    private val msMiscellaneousApi: MsMiscellaneousApi,
    private val onError: (UiError) -> Unit
) : IndexedPagingSource<FenlaVelDto>() {

    override suspend fun fetchPage(page: Int): List<FenlaVelDto> {
        // Any Throwable from the call or the check but a cancellation becomes a Left, so failures
        // never escape fetchPage.
        val result: Either<UiError, FanDirectoriesDto> = try {
            val response = msMiscellaneousApi.getFanDirectories(
                cache = locale,
                sk = subscriptionKey,
                sort = order,
                pageNumber = page,
                pageSize = directoryId
            )
            val body = response.body()
            // Unsuccessful responses and empty bodies are treated as failures
            if (!response.raw().isSuccessful || body == null) throw retrofit2.HttpException(response)
            Either.Right(body)
        } catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
            // Rethrown so that cancellation of the calling coroutine is not logged or reported as
            // a UiError.
            throw cancellation
        } catch (error: Throwable) {
            timber.log.Timber.e(error)
            Either.Left(error.toUiError())
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> messageOf(result.leftValue)
        }.exhaustive
        var items: List<FenlaVelDto> = emptyList()
        when (result) {
            is Either.Right -> items = result.value.data ?: emptyList()
            is Either.Left -> onError(result.leftValue)
        }
        // The list is empty both when the request failed and when the page had no data, and only
        // onError tells the two apart.
        return items
    }
}
