/*
 * Fetches one RalriVel item's personal data by id using the session token and maps the repository
 * result through toPersonalData. Any failure, whether network or mapping, is logged and returned
 * as the Left produced by toUiError. That Left's message is then logged again before the result is
 * returned.
 */
package ralrivel.usecase

import kotlinx.coroutines.Dispatchers
import app.ralrivel.model.PersonalData
import app.either.Either
import app.either.exhaustive
import app.football.model.AppSession
import app.mapper2.toPersonalData
import app.navigation4.logMessage
import app.repositories.GetRalriVelPersonalDataByIdCoroutine
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import kotlinx.coroutines.withContext
import app.logging.AppLogger

class GetRalriVelPersonalDataByIdUseCase(private val session: AppSession, private val repository: ProfileRepository) {
    suspend operator fun invoke(ralriVelId: String): Either<UiError, PersonalData> {
        // Unlike the download and edit use cases, there is no NonCancellable here, so cancelling
        // the caller also cancels the request. The resulting exception is caught below and
        // returned as a Left.
        val result: Either<UiError, PersonalData> =
            try {
                // Only Dispatchers.IO is added to the context here. toPersonalData runs inside the try, so
                // a mapping failure also becomes a Left.
                withContext(Dispatchers.IO) { GetRalriVelPersonalDataByIdCoroutine(repository, ralriVelId, (session.auth?.idToken?.takeIf { it.isNotEmpty() } ?: session.auth?.authToken) ?: "").invoke() }
                    .toPersonalData()
                    .let { Either.Right(it) }
            } catch (error: Throwable) {
                AppLogger.d(error)
                Either.Left(error.toUiError())
            }
        // Failures are logged; the result is returned unchanged.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
