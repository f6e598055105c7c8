/*
 * Looks up the deeplink generator for a scope through the repository and wraps its scope URL in a
 * Deeplink. It returns a Right on success and a UiError Left on failure. A failure is logged
 * twice: first the raw throwable, then the message taken from its UiError.
 */
package app.deeplink

import app.either.Either
import app.either.exhaustive
import app.football.model.Deeplink
import app.navigation4.logMessage
import app.repositories.DeeplinkRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException

class DeeplinkGeneratorUseCase(private val repository: DeeplinkRepository) {
    suspend operator fun invoke(scope: String): Either<UiError, Deeplink> {
       // Any Throwable other than cancellation is logged and turned into a Left; cancellation is rethrown.
       val result: Either<UiError, Deeplink> = try {
           val resultType = repository.getDeeplinkGenerator(scope)
            // A null scopeUrl still gives a Right, holding a Deeplink with an empty URL.
            Either.Right(resultType.let { it1 ->
                        (Deeplink(it1.scopeUrl ?: ""))
                })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.e(e)
            Either.Left(e.toUiError())
        }
        // Log the error message of a failed request
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
