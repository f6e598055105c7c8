/*
 * Loads a head-to-head match from the repository, maps the response into an H2hMatch and returns
 * it as an Either. Any thrown error is reported, turned into a UiError on the left and also logged
 * as a message.
 */
package app.h2h

import app.either.Either
import app.either.exhaustive
import app.http.ResponseParser
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.players.h2h.H2hMatchDto
import h2h.H2hMatch
import app.logging.AppLogger

class H2hMatchFetcher(private val repository: FootballRepository) {
    suspend fun fetchH2hMatch(itemId: String, homeId: String, awayId: String): Either<UiError, H2hMatch> {
        // The repository call and the mapping share one try, so a failure in either step ends up
        // as a Left rather than escaping the call.
        val result: Either<UiError, H2hMatch> = try {
            val responseDto: H2hMatchDto = repository.getH2hMatch(itemId, homeId, awayId)
            Either.Right(ResponseParser.mapH2hMatch(responseDto))
        } catch (e: Throwable) {
            AppLogger.ReporterInstance.throwable(e)
            Either.Left(e.toUiError())
        }
        // Failures are also reported as a message; successes pass through unchanged
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}
