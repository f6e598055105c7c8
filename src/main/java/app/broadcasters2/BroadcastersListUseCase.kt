/*
 * Fetches broadcaster data for a list of game references by splitting them into groups of 50. Each
 * group gets one repository call, filtered by "games in" with the comma-joined references. Each
 * response is mapped into BroadcastersMatch items and added to one shared list. A failure in any
 * call stops the remaining groups, is logged and becomes a UiError on the Left. Coroutine
 * cancellation is rethrown instead.
 */
package app.broadcasters2

import app.either.Either
import app.football.model.AppSession
import app.mapper3.MatchMapper
import app.navigation4.logMessage
import app.repositories.MiscellaneousRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import broadcasters.BroadcastersMatch
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.logging.AppLogger
import text.TextHelper.Companion.joinWithCommas
import kotlin.coroutines.cancellation.CancellationException

class BroadcastersListUseCase(
    private val api: MiscellaneousRepository,
    private val config: AppSession
) {
    suspend fun getBroadcastersList(refList: List<String>): Either<UiError, List<BroadcastersMatch>> {
        val result = ArrayList<BroadcastersMatch>()
        // runCatching wraps the whole loop, so with 120 refs (chunks of 50, 50 and 20) a failure
        // in the third call discards the 100 matches already gathered; an empty refList makes no
        // call and yields an empty Right.
        val outcome = runCatching {
            // Games are requested in chunks of 50 per call
            refList.chunked(50).forEach { chunk ->
                val filteredOptions = ArrayList<FilterDto>()
                filteredOptions.add(FilterDto("games", "in", chunk.joinWithCommas()))
                val encodedFilters = filteredOptions.encodeQueryMap()
                val broadcasters = api.getBroadcastersList(
                    config.isoCode,
                    encodedFilters
                )
                result.addAll(MatchMapper.toBroadcastersMatches(broadcasters))
            }
        }
        // CancellationException is rethrown so coroutine cancellation propagates rather than being
        // reported as a UiError.
        return outcome.fold(onSuccess = {
            Either.Right(result)
        }, onFailure = { throwable ->
            if (throwable is CancellationException) throw throwable
            AppLogger.d(throwable)
            Either.Left(throwable.toUiError())
        }).onLeft { logMessage(it.messageOf()) }
    }
}
