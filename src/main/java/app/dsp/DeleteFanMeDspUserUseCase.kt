/*
 * Deletes the user's data through ProfileRepository.deleteFanMe on the IO dispatcher and wraps the
 * outcome in an Either: Right(Unit) on success, or Left with a UiError mapped by ErrorMapperDspAlt
 * from whatever was thrown. A failure is reported to AppLogger, and its message is passed to
 * logMessage before the Either is returned.
 */
package app.dsp

import app.either.Either
import app.either.exhaustive
import errormapping.ErrorMapperDspAlt
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteFanMeDspUserUseCase(private val repository: ProfileRepository) {
    suspend operator fun invoke(tokenProvider: String): Either<UiError, Unit> =
        withContext(Dispatchers.IO) {
            val result: Either<UiError, Unit> = try {
                repository.deleteFanMe(tokenProvider)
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
