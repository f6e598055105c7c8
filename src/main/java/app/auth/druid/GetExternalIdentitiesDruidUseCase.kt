/*
 * Fetches the external identities for a user id from the profile repository, parses the response
 * with ResponseParser and returns it as Either.Right, while any throwable is logged and converted
 * to Either.Left. On failure two log entries are written: the raw throwable first, then the mapped
 * error's message.
 */
package app.auth.druid

import app.either.Either
import app.either.exhaustive
import errormapping.ErrorMapperDsp
import app.http.ResponseParser
import identity.ExternalIdentities
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf

class GetExternalIdentitiesDruidUseCase(
    private val api: ProfileRepository
) {
    suspend operator fun invoke(fanMeUserId: String): Either<UiError, ExternalIdentities> {
        val result: Either<UiError, ExternalIdentities> = try {
            val dto = api.getExternalIdentities(fanMeUserId)
            Either.Right(ResponseParser.mapExternalIdentities(dto))
        } catch (e: Throwable) {
            AppLogger.error(e)
            Either.Left(ErrorMapperDsp.toUiError(e))
        }
        // The when is used as an expression through exhaustive, so the compiler requires both
        // Either cases to be handled, and the Right branch does nothing.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
