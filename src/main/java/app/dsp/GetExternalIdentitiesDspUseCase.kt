/*
 * Reads a user's external identities from ProfileRepository and parses the response with
 * ResponseParser.mapExternalIdentities. An exception from either step is reported to AppLogger and
 * returned as Left with the mapped UiError, whose message also goes to logMessage. It runs in the
 * caller's coroutine context, with no switch to the IO dispatcher.
 */
package app.dsp

import app.either.Either
import app.either.exhaustive
import errormapping.ErrorMapperDspAlt
import app.http.ResponseParser
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import identity.ExternalIdentities

class GetExternalIdentitiesDspUseCase(private val repository: ProfileRepository) {
    suspend operator fun invoke(userId: String): Either<UiError, ExternalIdentities> {
        val result: Either<UiError, ExternalIdentities> = try {
            val res = repository.getExternalIdentities(userId)
            Either.Right(ResponseParser.mapExternalIdentities(res))
        } catch (t: Throwable) {
            AppLogger.ReporterInstance.d(t)
            Either.Left(ErrorMapperDspAlt.toUiError(t))
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
