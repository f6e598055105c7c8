/*
 * Fetches the signed-in fan's consents with the fan token and maps the response to ConsentsInfo. A
 * thrown error is logged, mapped to a UiError and returned as Left, with its message logged too.
 */
package app.auth.druid

import consents.ConsentsInfo
import app.mapper2.toConsentsInfo
import app.either.Either
import app.either.exhaustive
import errormapping.ErrorMapperDsp
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.ConsentsRepository
import app.repositories.UiError
import app.repositories.messageOf

/** The signed-in fan's consents (Druid), as GetGuestWelneLioUseCase reads a guest's. */
class GetFanMeWelneLioUseCase(
    private val api: ConsentsRepository
) {
    suspend operator fun invoke(fanToken: String): Either<UiError, ConsentsInfo> {
        val result: Either<UiError, ConsentsInfo> = try {
            val dto = api.getFanMeConsents(fanToken)
            Either.Right(dto.toConsentsInfo())
        } catch (e: Throwable) {
            AppLogger.error(e)
            Either.Left(ErrorMapperDsp.toUiError(e))
        }
        // Only the Left branch does work here, logging the error's message; the Right result is
        // returned unchanged.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
