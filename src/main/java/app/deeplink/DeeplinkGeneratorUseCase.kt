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

class DeeplinkGeneratorUseCase(private val repository: DeeplinkRepository) {
    suspend operator fun invoke(scope: String): Either<UiError, Deeplink> {
       // Any Throwable is logged and turned into a Left, so callers never see an exception.
       val result: Either<UiError, Deeplink> = try {
           val resultType = repository.getDeeplinkGenerator(scope)
            // A null scopeUrl still counts as success and yields a Deeplink with an empty string.
            Either.Right(resultType.let { it1 ->
                        (Deeplink(it1.scopeUrl ?: ""))
                })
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
