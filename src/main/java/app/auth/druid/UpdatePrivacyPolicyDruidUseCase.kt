package app.auth.druid

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import app.either.Either
import app.either.EitherFactory.consume
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.PrivacyPolicyRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import kotlinx.coroutines.withContext

/**
 * Updates the privacy policy.
 */
class UpdatePrivacyPolicyUseCase(
    private val privacyService: PrivacyPolicyRepository
) {
    /**
     * The repository's result is passed through untyped as Any?, and errors become Left after
     * logging.
     */
    suspend operator fun invoke(): Either<UiError, Any?> =
        try {
            // Only the repository call runs in the combined Dispatchers.IO and NonCancellable context; wrapping
            // the result happens back in the caller's context.
            val result = withContext(Dispatchers.IO + NonCancellable) {
                privacyService.updatePrivacyPolicySigned()
            }
            Either.Right(result)
        } catch (err: Throwable) {
            AppLogger.d(err)
            Either.Left(err.toUiError())
        }.also { result ->
            // Logs the error message on failure
            consume(
                result.fold(
                    ifRight = { it },
                    ifLeft = {
                        logMessage(messageOf(it))
                        Unit
                    }
                )
            )
        }
}
