/*
 * Calls PrivacyPolicyRepository.getShowPrivacyPolicyDruid and reduces the response to its
 * isActualVersion Boolean, returned as Either.Right. A thrown error is logged and comes back as
 * Either.Left of UiError.
 */
package app.auth.druid

import app.either.Either
import app.either.EitherFactory.consume
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.PrivacyPolicyRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class GetShowPrivacyPolicyUseCase(
    val repository: PrivacyPolicyRepository
) {
    suspend operator fun invoke():Either<UiError, Boolean> {
        val result: Either<UiError, Boolean> =
            try {
                val response = repository.getShowPrivacyPolicyDruid()
                // Only isActualVersion leaves this method, and the rest of the response object is
                // never returned to the caller.
                Either.Right(response.isActualVersion)
            } catch (e : Throwable){
                AppLogger.d(e)
                Either.Left(e.toUiError())
            }
        // Failures are reported through their user-facing message
        consume(
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(messageOf(result.leftValue))
            }
        )
        return result
    }
}
