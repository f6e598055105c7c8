/*
 * Loads one ticket's detail into ticketState. It first publishes a loading-only state, then
 * replaces it with the use case result, whether that result succeeded or failed.
 */
package ralrivel.ui

import app.either.Either
import app.repositories.UiError

suspend fun TicketDetailViewModel.getTicketDetailCoroutine(ticketId: String, ticketCode: String) {
    ticketState.value = TicketState(
        isLoading = true
    )
    val ticketResult =
        getTicketDetailUseCase(
            ticketId = ticketId,
            ticketCode = ticketCode
        )
    // A success needs no extra step here; an offline failure also opens the view model's dialog.
    ticketResult.also { result ->
        when (result) {
            is Either.Right -> {
            }

            is Either.Left -> {
                if (result.leftValue is UiError.OfflineError) {
                    showDialog(true)
                }
            }
        }
    }
    ticketState.value = TicketState(
        ticketResult = ticketResult
    )
}
