/*
 * Loads one page of upcoming events. Source and platform are read first and passed to the
 * repository with the page number and filter map, and the response is converted by toNextEvents.
 * Any throwable, including from getSource or getPlatform, becomes a Left UiError that is logged
 * through Timber and logMessage. Success returns Right.
 */
package events

import app.either.Either
import app.either.exhaustive
import app.navigation4.logMessage
import app.repositories.NextEventsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.shared.getPlatform
import app.shared.getSource
import app.shared.toNextEvents
import events2.NextEvents
import timber.log.Timber

class GetNextEventsUseCase(
    private val repository: NextEventsRepository
) {
    suspend fun getNextEvents(
        page: Int,
        values: Map<String, String>
    ): Either<UiError, NextEvents> = try {
        val source = getSource()
        val platform = getPlatform()
        val result = repository.loadNextEvents(page, source, values, platform)
        Either.Right(toNextEvents(result))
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
