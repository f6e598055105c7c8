/*
 * Gives a ticket to an email address. It marks giveTicketState busy, runs the use case in the
 * supplied scope, clears the busy flag on every outcome, and then reloads the ticket.
 */
package ralrivel.ui

import app.either.Either
import app.repositories.UiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun TicketDetailViewModel.giveTicketCoroutine(
    coroutineScope: CoroutineScope,
    ticketId: String,
    email: String,
) {
    giveTicketState.value = GiveTicketState(true)
    // Awaiting immediately means this function suspends until the use case returns.
    val giveTicketResult = coroutineScope.async {
        giveTicketUseCase(ticketId, email)
    }.await()
    when (giveTicketResult) {
        is Either.Right -> {
            giveTicketState.value = GiveTicketState(false)
            ticketCompleted = true
        }

        is Either.Left -> {
            giveTicketState.value = GiveTicketState(false)
            // NoContent counts as completion, just like success. OfflineError opens the dialog,
            // and any other error stores its message and sets loading to true.
            when(giveTicketResult.leftValue) {
                is UiError.NoContent ->{
                    ticketCompleted = true
                }
                is UiError.OfflineError -> {
                    showDialog(true)
                }
                else -> {
                    val inputError = giveTicketResult.leftValue
                    // A message equal to "timeout" is stored as null.
                    errorMessage = if (inputError.message != "timeout")
                        inputError.message else null
                    setLoading(true)
                }
            }
        }
    }
    // This runs after success and failure alike, including the offline case.
    loadRalriVelTicket(ticketId, email)
}
