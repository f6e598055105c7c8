package ralrivel.ui

import app.either.Either
import app.ralrivel.model.TicketDetail
import app.repositories.UiError

/**
 * The ticket detail screen's ViewModel is the member area's ticket ViewModel (RalriVelViewModel2):
 * the screen hands it on to InputsSubmitAction, and both read the same ticket states and use cases.
 */
typealias TicketDetailViewModel = RalriVelViewModel2

typealias GiveTicketState = RalriVelViewModel2.UiGiveTicketState
typealias RecoverTicketState = RalriVelViewModel2.UiRecoverTicketState
typealias ProductsState = RalriVelViewModel2.UiProducts

/** The ticket state under the names the ticket detail load writes it by. */
fun TicketState(isLoading: Boolean = false, ticketResult: Either<UiError, TicketDetail?> = Either.Right(null)) =
    RalriVelViewModel2.UiTicketDetailState(isLoading, ticketResult)
