/*
 * Creates a reCAPTCHA client with the site key from the session config and caches it on the
 * session when creation succeeds. A failed Result still comes back inside Right, so callers must
 * check the inner Result. Only an exception thrown during the call becomes a Left UiError, with
 * its message logged.
 */
package app.domain.usecases

import android.app.Application
import app.either.Either
import app.either.exhaustive
import app.football.model.AppSession
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient

class GetRecaptchaClientUseCase(
    private val application: Application,
    private val session: AppSession
) {
    suspend operator fun invoke(): Either<UiError, Result<RecaptchaClient>> {
        val result: Either<UiError, Result<RecaptchaClient>> = try {
            AppLogger.debug("ASYNC GET RECAPTCH")
            val client = Recaptcha.getClient(
                application = application,
                siteKey = session.config.recaptchaKey
            )
            // Only a successful client replaces session.recaptchaClient. A failure is just logged
            // and the earlier client stays.
            client.onSuccess { session.recaptchaClient = it }
            client.onFailure { AppLogger.debug("Error getting recaptcha client -> $it") }
            Either.Right(client)
        } catch (e: Throwable) {
            AppLogger.error(e)
            Either.Left(e.toUiError())
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
