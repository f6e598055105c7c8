/*
 * Books a ticket: sets a loading state, runs the booking use case on form fields, shows the dialog
 * on an offline failure, then stores the outcome, reloads the ticket and sets the done flag. The
 * class wraps a string list into form items in the same order.
 */
package ralrivel.ui

import app.either.Either
import app.repositories.UiError
import forms2.InputFormWrapper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun bookTicketCoroutine(
    viewModel: RalriVelViewModel2,
    ticketId: String,
    ticketCode: String,
    bookingItems: ArrayList<InputFormWrapper>
) = coroutineScope {
    viewModel.bookTicketState.value = RalriVelViewModel2.UiBookTicketState(loading = true)
    val resultWorkshop = async {
        // Reads positions 0 to 3 and 5. Position 4 is skipped, and a list with fewer than six
        // items throws IndexOutOfBoundsException.
        val name = bookingItems[0].value
        val surname = bookingItems[1].value
        val nationality = bookingItems[2].value
        val email = bookingItems[3].value
        val idDP = bookingItems[5].value
        viewModel.bookTicketUseCase(ticketId, ticketCode, name, surname, nationality, email, idDP)
    }
    val workshopOutcome = resultWorkshop.await()
    if (workshopOutcome is Either.Left && workshopOutcome.leftValue is UiError.OfflineError) {
        // Handle offline error
        viewModel.showDialog(true)
    }
    // Awaiting the finished Deferred again returns the same outcome, so the use case runs only
    // once.
    val workshopResult = resultWorkshop.await()
    viewModel.bookTicketState.value = RalriVelViewModel2.UiBookTicketState(bookTicketResultStore = workshopResult)
    viewModel.loadRalriVelTicket(ticketId, ticketCode)
    viewModel.bookingDone = true
}

/** The booking form's submit: the six answers in form order (name, surname, document, e-mail, its confirmation, phone). */
internal class BookTicketCoroutine(
    private val viewModel: RalriVelViewModel2,
    private val ticketId: String,
    private val ticketCode: String,
    private val values: ArrayList<String>
) {
    suspend operator fun invoke() = bookTicketCoroutine(viewModel, ticketId, ticketCode, ArrayList(values.map { InputFormWrapper(it) }))
}
