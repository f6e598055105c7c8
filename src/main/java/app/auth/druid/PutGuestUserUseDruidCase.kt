/*
 * Sends the guest user's favourite and interest lists, with the language and country codes, to
 * GuestUserRepository. The whole body runs on Dispatchers.Default, and only the repository call is
 * moved to Dispatchers.IO. Only success or failure comes back, as Either<UiError, Unit>.
 */
package app.auth.druid

import app.either.Either
import app.either.EitherFactory.consume
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.GuestUserRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.putGuestUser
import app.ui.utils.getCountryCode
import app.ui.utils.getLanguageCode
import app.repositories.toUiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PutGuestUserUseDruidCase (
    val repository: GuestUserRepository
) {
    suspend operator fun invoke(
        favorites: List<String>,
        interests: List<String>,
    ): Either<UiError, Unit> =
        withContext(Dispatchers.Default) {
            val result: Either<UiError, Unit> =
                try {
                    // Both codes are read inside try, so a failure while looking them up also ends
                    // as Left.
                    val languageCode: String = getLanguageCode()
                    val countryCode: String = getCountryCode()
                    // This call runs on Dispatchers.IO.
                    withContext(Dispatchers.IO) {
                        repository.putGuestUser(languageCode, countryCode, favorites, interests)
                    }
                    // Right(Unit) is reached only after putGuestUser returns without throwing, and
                    // whatever that call returns is ignored.
                    Either.Right(Unit)
                } catch (e: Throwable) {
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
            result
        }
}
