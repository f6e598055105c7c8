/*
 * Fetches a download link for one RalriVel item by running DownloadRalriVelCoroutine with the
 * session token, then copies only the URL into a DownloadResponse. Success comes back as Right;
 * any Throwable is logged and turned into a Left through toUiError, and that Left's message is
 * logged before the same value is returned.
 */
package ralrivel.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import app.ralrivel.model.DownloadResponse
import app.either.Either
import app.either.exhaustive
import app.football.model.AppSession
import app.navigation4.logMessage
import app.repositories.DownloadRalriVelCoroutine
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import kotlinx.coroutines.withContext
import app.logging.AppLogger

class DownloadRalriVelUseCase(private val session: AppSession, private val repository: ProfileRepository) {
    suspend operator fun invoke(ralriVelId: String): Either<UiError, DownloadResponse> {
        val result: Either<UiError, DownloadResponse> =
            try {
                // NonCancellable keeps the request running on the IO dispatcher even if the
                // calling coroutine is cancelled. A null url becomes an empty string rather than a
                // failure.
                withContext(Dispatchers.IO + NonCancellable) { DownloadRalriVelCoroutine(repository, ralriVelId, (session.auth?.idToken?.takeIf { it.isNotEmpty() } ?: session.auth?.authToken) ?: "").invoke() }
                    .let { DownloadResponse(url = it.url.orEmpty()) }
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
