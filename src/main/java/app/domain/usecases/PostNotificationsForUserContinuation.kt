/*
 * Lets a NotificationsRepositoryHolder be called like a function to post a user's notification
 * settings. It returns the repository's resulting map as Right, or a logged Left UiError.
 */
package app.domain.usecases

import app.either.Either
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

/**
 * Arguments pass unchanged to postNotifications; any exception is reported and converted to
 * UiError, and its message is logged before returning.
 */
suspend operator fun NotificationsRepositoryHolder.invoke(
    uuid: String,
    externalUserId: String,
    componentType: String,
    userNotifications: Map<String, Boolean>
): Either<UiError, Map<String, Boolean>> {
    val result: Either<UiError, Map<String, Boolean>> = try {
        val dto = notificationsRepository.postNotifications(
            uuid,
            externalUserId,
            componentType,
            userNotifications
        )
        Either.Right(dto)
    } catch (e: Throwable) {
        AppLogger.ReporterInstance.d(e)
        Either.Left(e.toUiError())
    }
    result.fold(
        ifLeft = { error -> logMessage(error.messageOf()) },
        ifRight = {}
    )
    return result
}
