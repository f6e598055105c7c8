/*
 * Fetches the country list from ProfileRepository with the given token on the IO dispatcher and
 * converts it with toCountriesInfo into a CountriesInfo. Success gives Right with that value. Any
 * exception from the call or the conversion is reported to AppLogger, mapped by ErrorMapperDspAlt
 * to a UiError and returned as Left, and its message is passed to logMessage.
 */
package app.dsp

import app.carousel.cache.toCountriesInfo
import app.either.Either
import app.either.exhaustive
import errormapping.ErrorMapperDspAlt
import app.logging.AppLogger
import app.model.CountriesInfo
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCountriesUseCase(private val repository: ProfileRepository) {
    suspend operator fun invoke(token: String): Either<UiError, CountriesInfo> =
        withContext(Dispatchers.IO) {
            val result: Either<UiError, CountriesInfo> = try {
                val res = repository.getCountries(token)
                Either.Right(res.toCountriesInfo())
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
