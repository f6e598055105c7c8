/*
 * Sends a login request with a document number and email through the profile repository,
 * authenticated with the session's token. The outcome is wrapped in Either: a response becomes a
 * GeneralResponse holding its id, and any thrown error becomes a UiError whose message is logged
 * before the result is returned.
 */
package ralrivel.usecase

import app.ralrivel.model.GeneralResponse
import app.either.Either
import app.either.exhaustive
import app.football.model.AppSession
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelGeneralResponseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class LoginRalriVelUseCase(
    private val userProfileStore: AppSession,
    private val remoteDataSource: ProfileRepository
) {
    suspend fun login(
        label: String,
        documentNumber: String,
        email: String,
        documentType: String,
    ): Either<UiError, GeneralResponse> {

        // Prefer the id token, fall back to the auth token when it is missing or empty
        val token = userProfileStore.auth?.idToken?.takeIf { it.isNotEmpty() } ?: userProfileStore.auth?.authToken ?: ""

        val result: Either<UiError, GeneralResponse> = try {
            // NonCancellable keeps the request running even if the calling coroutine is cancelled
            // meanwhile.
            val resp: RalriVelGeneralResponseDto = withContext(Dispatchers.IO + NonCancellable) {
                // The repository takes documentType before email, the reverse of this method's
                // parameter order.
                remoteDataSource.loginRalriVel(label, documentNumber, documentType, email, token)
            }
            // A missing id becomes an empty string, so Right never holds null.
            Either.Right(GeneralResponse(resp.id ?: ""))
        } catch (t: Throwable) {
            AppLogger.d(t)
            // Failures never escape as exceptions; callers only see Left.
            Either.Left(t.toUiError())
        }
        // Log the error message when the call failed
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
