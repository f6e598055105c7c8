package app.notifications.usecase

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.mapping3.toNotificationModels
import app.navigation4.logMessage
import app.notification.settings.NotificationSetting
import app.repositories.NotificationsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNotificationsUserUseCase(
    private val api: NotificationsRepository,
) {

    suspend operator fun invoke(settings: Map<String, Boolean>, selected: Boolean, enabled: Boolean) : Either<UiError, List<NotificationSetting>?> {
        return withContext(Dispatchers.IO) {
            val result = try {
                Either.Right(
                    api.getNotifications().toNotificationModels.onEach { item ->
                        item.isSelected = settings[item.id] ?: selected
                        // Every item gets the same enabled value, whatever its id.
                        item.enabled = enabled
                    }
                )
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
}
