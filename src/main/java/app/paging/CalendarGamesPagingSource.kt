/*
 * Fetches one page of calendar games for a given id from MsFootballApi, asking for 100 items per
 * page and passing a fixed path prefix as apiClientOrMaster. The response is turned into an
 * Either. A response that fails or has no body is raised as an HttpException and logged before it
 * is mapped to a UiError. On failure, onError is called and an empty list is returned. On success,
 * the body's data is returned, or an empty list when data is null.
 */
package app.paging

import app.either.Either
import app.either.exhaustive
import app.paging2.IndexedPagingSource
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto

class CalendarGamesPagingSource(
    private val subscriptionKey: String,
    private val id: String,
    private val msFootballApi: MsFootballApi,
    private val onError: (UiError) -> Unit
) : IndexedPagingSource<GamesItemDto>() {

    override suspend fun fetchPage(page: Int): List<GamesItemDto> {
        // Any Throwable from the request or the check below but a cancellation becomes a Left, so a
        // failed request does not make fetchPage throw.
        val result: Either<UiError, GamesDataInfoDto> = try {
            val response = msFootballApi.getCalendarGames(
                cacheControl = "no-cache",
                apiClientOrMaster = "makerapp/msfootball/api/app/",
                id = id,
                page = page,
                size = 100,
                subscriptionKey = subscriptionKey
            )
            val body = response.body()
            // Unsuccessful responses and empty bodies are treated as failures
            if (!response.raw().isSuccessful || body == null) throw retrofit2.HttpException(response)
            Either.Right(body)
        } catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
            // Cancellation is rethrown rather than converted, so a cancelled load stops without
            // calling onError.
            throw cancellation
        } catch (error: Throwable) {
            timber.log.Timber.e(error)
            Either.Left(error.toUiError())
        }
        // .exhaustive keeps both branches required.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> messageOf(result.leftValue)
        }.exhaustive
        var items: List<GamesItemDto> = emptyList()
        when (result) {
            is Either.Right -> items = result.value.data ?: emptyList()
            is Either.Left -> onError(result.leftValue)
        }
        return items
    }
}
