/*
 * Runs the repository's per-user notification fetch on the IO dispatcher and returns an Either.
 * The result is Right with the fetched value, or Left with a UiError built from any Throwable the
 * fetch throws. After the Left path is logged, the unwrapped value goes to EitherFactory.consume,
 * and then the Either is returned.
 */
package app.notifications.usecase

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.NotificationsRepository
import app.repositories.messageOf
import app.repositories.toUiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNotificationsForUserUseCase(
    private val api: NotificationsRepository,
) {
    suspend operator fun invoke(userId: String, authToken: String) =
        withContext(Dispatchers.IO) {
            val result = try {
                Either.Right(api.getNotificationsForUser(userId, authToken))
            } catch (error: Throwable) {
                AppLogger.log(error)
                Either.Left(error.toUiError())
            }
            // Failures are reported by message before the result is handed back
            val value = when (result) {
                is Either.Right -> result.value
                is Either.Left -> {
                    logMessage(messageOf(result.leftValue))
                    Unit
                }
            }
            // This is called once per invocation on both paths; on failure it receives Unit
            // instead of the fetched value.
            EitherFactory.consume(value)
            result
        }
}
