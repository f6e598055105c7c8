/*
 * Asks the config repository for the location ISO code, saves it in the session as a string and
 * returns the whole response; failures become a UiError on the Left.
 */
package app.dsp

import app.either.Either
import app.either.EitherFactory
import app.football.model.AppSession
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.ConfigRepository
import app.repositories.UiError
import app.repositories.messageOf
import com.weldaria.maker.repositories.remote.dto.config.IsoCodeDto
import errormapping.ErrorMapperDspAlt

class GetIsoCodeAuthUseCase(
    private val isoCodeStore: AppSession,
    private val service: ConfigRepository
) {
    suspend operator fun invoke(
    ): Either<UiError, IsoCodeDto> {

        val result: Either<UiError, IsoCodeDto> = try {
            val isoCode = service.getIsoCodeLocation()
            // The session is written only on success and before Right is built; if the call
            // throws, the previously stored code stays as it was.
            isoCodeStore.isoCode = isoCode.iso.toString()
            Either.Right(isoCode)
        } catch (e: Throwable) {
            AppLogger.d(e)
            Either.Left(ErrorMapperDspAlt.toUiError(e))
        }

        EitherFactory.exhaustive(
            when (result) {
                is Either.Left -> logMessage(messageOf(result.leftValue))
                is Either.Right -> result.value
            }
        )

        return result
    }
}
