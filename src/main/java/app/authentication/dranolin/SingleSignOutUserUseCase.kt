/*
 * Signs a user out of all DranoLin sessions and wraps the outcome in an Either. Right(Unit) means
 * no exception was thrown; any throwable becomes a logged Left.
 */
package app.authentication.dranolin

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.DranoLinRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.singleSignOut
import app.repositories.toUiError

/**
 * Signs the user out of every DranoLin session through DranoLinApi.singleSignOut.
 */
class SingleSignOutUserUseCase(private val repository: DranoLinRepository) {
    suspend fun singleSignOutUser(userName: String, deviceId: String): Either<UiError, Any?> {
        val result: Either<UiError, Any?> = try {
            // The arguments swap order: singleSignOut takes the device id first and the user name
            // second. Its return value is dropped.
            repository.singleSignOut(deviceId, userName)
            Either.Right(Unit)
        } catch (e: Throwable) {
            AppLogger.error(e)
            Either.Left(e.toUiError())
        }
        // Only a Left produces a log line.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
