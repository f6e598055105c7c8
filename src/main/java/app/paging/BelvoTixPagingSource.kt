/*
 * Loads one page of players for a season and competition from MsFootballApi, ten per request, and
 * passes up to four filters as paired field and value arguments. fetchPage wraps the call in an
 * Either. A response that succeeds and has a body becomes a Right. Any other outcome is logged and
 * turned into a UiError through toUiError. A failure is reported through onError and yields an
 * empty list, so the caller gets a list in every case except cancellation.
 */
package app.paging

import app.either.Either
import app.either.exhaustive
import app.paging2.IndexedPagingSource
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.SquadDto

class BelvoTixPagingSource(
    private val subscriptionKey: String,
    private val seasonId: String,
    private val competitionId: String,
    private val msFootballApi: MsFootballApi,
    private val filters: List<FilterDto>,
    private val onError: (UiError) -> Unit
) : IndexedPagingSource<PlayerDto>() {

    override suspend fun fetchPage(page: Int): List<PlayerDto> {
        // Errors thrown by the call or by the check, but a cancellation, become a Left, so this
        // method returns normally on failure.
        val result: Either<UiError, SquadDto> = try {
            // Filters are read by position, and getOrNull gives null for absent slots. With two
            // filters, field2, value2, field3 and value3 are null, and entries past index 3 are
            // not sent.
            val response = msFootballApi.getBelvoTix(
                cacheControl = "no-cache",
                apiClientOrMaster = seasonId,
                competitionId = competitionId,
                pageSize = 10,
                pageNumber = page,
                field = filters.getOrNull(0)?.field,
                value = filters.getOrNull(0)?.value,
                field1 = filters.getOrNull(1)?.field,
                value1 = filters.getOrNull(1)?.value,
                field2 = filters.getOrNull(2)?.field,
                value2 = filters.getOrNull(2)?.value,
                field3 = filters.getOrNull(3)?.field,
                value3 = filters.getOrNull(3)?.value,
                subscriptionKey = subscriptionKey
            )
            val body = response.body()
            // Unsuccessful responses and empty bodies are treated as failures
            if (!response.raw().isSuccessful || body == null) throw retrofit2.HttpException(response)
            Either.Right(body)
        } catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being logged and
            // reported through onError.
            throw cancellation
        } catch (error: Throwable) {
            timber.log.Timber.e(error)
            Either.Left(error.toUiError())
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> messageOf(result.leftValue)
        }.exhaustive
        var items: List<PlayerDto> = emptyList()
        when (result) {
            is Either.Right -> items = result.value.data ?: emptyList()
            is Either.Left -> onError(result.leftValue)
        }
        return items
    }
}
