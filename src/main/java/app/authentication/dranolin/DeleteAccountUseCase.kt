/*
 * Runs the account deletion and wraps the outcome in an Either: Right(Unit) when no exception is
 * thrown, otherwise a Left that is logged as the exception and as its message.
 */
package app.authentication.dranolin

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.DranoLinDeleteAccountAction
import app.repositories.DranoLinRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

/**
 * Deletes the signed-in user's account through DranoLinApi.deleteAccount.
 */
class DeleteAccountUseCase(private val repository: DranoLinRepository) {
    suspend fun deleteAccount(token: String, id: String): Either<UiError, Unit?> {
        val result: Either<UiError, Unit?> = try {
            // Whatever execute returns is dropped; success means only that nothing was thrown.
            DranoLinDeleteAccountAction(repository, token, id).execute()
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
