/*
 * Recovers a ticket for an email address. It follows the same steps as giving one, but uses
 * recoverTicketState and recoverTicketUseCase.
 */
package ralrivel.ui

import app.either.Either
import app.repositories.UiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun TicketDetailViewModel.recoverTicketCoroutine(
    coroutineScope: CoroutineScope,
    ticketId: String,
    email: String,
) {
    // Publishing the busy state before suspending lets observers show progress for the whole call.
    recoverTicketState.value = RecoverTicketState(true)
    val recoverTicketResult = coroutineScope.async {
        recoverTicketUseCase(ticketId, email)
    }.await()
    when (recoverTicketResult) {
        is Either.Right -> {
            recoverTicketState.value = RecoverTicketState(false)
            ticketCompleted = true
        }

        is Either.Left -> {
            recoverTicketState.value = RecoverTicketState(false)
            // NoContent is treated as completed. OfflineError shows the dialog, and any other
            // error records its message and sets loading to true.
            when(recoverTicketResult.leftValue) {
                is UiError.NoContent ->{
                    ticketCompleted = true
                }
                is UiError.OfflineError -> {
                    showDialog(true)
                }
                else -> {
                    val inputError = recoverTicketResult.leftValue
                    // For example, a "timeout" message leaves errorMessage null, while any other
                    // text is kept as given.
                    errorMessage = if (inputError.message != "timeout")
                        inputError.message else null
                    setLoading(true)
                }
            }
        }
    }
    // The ticket is reloaded whatever the outcome was.
    loadRalriVelTicket(ticketId, email)
}
