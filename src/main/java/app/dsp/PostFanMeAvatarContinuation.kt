/*
 * Uploads a multipart avatar image with the session's token and turns the outcome into an Either,
 * where Right carries no data. Any thrown error is logged, mapped to a UiError, and its message is
 * logged again.
 */
package app.dsp

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.PostFanMeAvatarSuspendAction
import app.repositories.UiError
import app.repositories.messageOf
import errormapping.ErrorMapperDspAlt
import okhttp3.MultipartBody

class PostFanMeAvatarContinuation(
    private val deps: PostFanMeAvatarDeps,
    private val avatar: MultipartBody.Part
) {
    suspend operator fun invoke(): Either<UiError, Unit> {
        val result: Either<UiError, Unit> = try {
            // A missing session auth or token is sent as an empty string.
            app.repositories.PostFanMeAvatarSuspendAction(avatar, deps.api, deps.repository.auth?.authToken ?: "")()
            Either.Right(Unit)
        } catch (e: Throwable) {
            AppLogger.ReporterInstance.d(e)
            Either.Left(ErrorMapperDspAlt.toUiError(e))
        }
        // A failed call also logs the error's message
        EitherFactory.exhaustive(
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(messageOf(result.leftValue))
            }
        )
        return result
    }
}
