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

class PostAssociateGuestFanUseCase(
    private val api: NotificationsRepository,
) {
    suspend operator fun invoke(userId: String, guestId: String) =
        withContext(Dispatchers.IO) {
            val result = try {
                api.postAssociateGuestFan(userId, guestId)
                // This line is reached only if the post returned without throwing, and whatever
                // the call returned is dropped.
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
