/*
 * Registers a guest user through GuestUserRepository on the IO dispatcher. It sends the language
 * and country codes from getLanguageCode and getCountryCode, along with the given GCM tokens and
 * consent strings. Success returns Right(Unit). Any exception is reported to AppLogger and mapped
 * to a UiError in a Left, and its message is passed to logMessage. A typealias exposes the class
 * under a second name.
 */
package app.dsp

import app.either.Either
import app.either.exhaustive
import errormapping.ErrorMapperDspAlt
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.GuestUserRepository
import app.repositories.UiError
import app.repositories.putGuestUser
import app.repositories.messageOf
import app.ui.utils.getCountryCode
import app.ui.utils.getLanguageCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PutGuestUserUseDspCase(private val repository: GuestUserRepository) {
    suspend operator fun invoke(gcmTokens: List<String>, consents: List<String>): Either<UiError, Unit> =
        withContext(Dispatchers.IO) {
            val result: Either<UiError, Unit> = try {
                // The codes are read inside the try, so a failure while reading them also ends as
                // a Left instead of escaping to the caller.
                val resLang = getLanguageCode()
                val resCountry = getCountryCode()
                repository.putGuestUser(resLang, resCountry, gcmTokens, consents)
                Either.Right(Unit)
            } catch (t: Throwable) {
                AppLogger.ReporterInstance.d(t)
                Either.Left(ErrorMapperDspAlt.toUiError(t))
            }
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(messageOf(result.leftValue))
            }.exhaustive
            result
        }
}

/** The same use case under the name the consents screens' ViewModels ask for. */
typealias PutGuestUserUseCase = PutGuestUserUseDspCase
