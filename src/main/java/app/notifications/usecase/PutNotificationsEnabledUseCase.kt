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

class PutNotificationsEnabledUseCase(
    private val api: NotificationsRepository,
) {
    suspend operator fun invoke(userId: String, categoryId: String, enabled: Boolean) =
        withContext(Dispatchers.IO) {
            val result = try {
                // Whatever this call returns is ignored; only whether it throws decides Right or
                // Left.
                api.putNotificationsEnabled(userId, categoryId, enabled)
                Either.Right(Unit)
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
            EitherFactory.consume(value)
            result
        }
}
