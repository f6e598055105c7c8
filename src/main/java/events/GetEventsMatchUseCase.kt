/*
 * Fetches a match's events from the football repository and maps them with toEvents. Success gives
 * Right, and any throwable becomes a Left UiError. The also block then logs Left messages.
 */
package events

import app.either.Either
import app.either.exhaustive
import app.mapper3.toEvents
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import events2.EventsMatch
import timber.log.Timber

class GetEventsMatchUseCase(
    private val repository: FootballRepository
) {
    suspend fun getEventsMatch(
        source: String,
        endpoint: String
    ): Either<UiError, EventsMatch> =
        try {
            val result = repository.getEventsMatch(source, endpoint)
            // Mapping runs inside the try, so a toEvents failure also becomes a Left, not a thrown
            // exception.
            Either.Right(result.toEvents())
        } catch (throwable: Throwable) {
            Timber.d(throwable)
            Either.Left(throwable.toUiError())
        }.also { either ->
            when (either) {
                is Either.Right -> either.value
                is Either.Left -> logMessage(either.leftValue.messageOf())
            }.exhaustive
        }
}
