/*
 * Drives TicketDetailViewModel and RalriVelViewModel through the ticket actions. Booking for a
 * companion goes through InputsSubmitAction, and detail and resend use the changed ticket. Giving
 * to the club and recovering change its status, and the login goes through LoginInputsAction. Each
 * status is read back through the screen's own use case, so the assertions see what the server now
 * holds.
 */
package ralrivel.ui

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 80, the ticket screen's actions: book a ticket for a companion, its detail, resend, give to the club, recover. */
@RunWith(RobolectricTestRunner::class)
class SeasonTicketActionsTest {

    /** The state of the pass's ticket for a game, read through the same use case the screen loads it by. */
    private fun status(viewModel: TicketDetailViewModel, pass: String, game: String) =
        (runBlocking { viewModel.getRalriVelTicketUseCase(pass, game) } as Either.Right).value.status

    @Test
    fun aTicketBookedForACompanionIsTheMembersForThatGameAndItsDetailAndEmailFollow() {
        withStandInServer {
            val viewModel = graphViewModel(TicketDetailViewModel::class.java)
            // The booking form's six answers: name, surname, document, e-mail, its confirmation, phone.
            InputsSubmitAction(viewModel, "10021", "3")(arrayListOf("Marta", "Vidal", "87654321X", "marta@example.com", "marta@example.com", "600555666"))
            // bookingDone marks the end of the asynchronous booking.
            idleUntil { viewModel.bookingDone }
            assertTrue(viewModel.bookTicketState.value.bookTicketResultStore is Either.Right)
            // Only the booked pass and game change: the same pass's other game and the other
            // pass's same game stay available.
            assertEquals("given_to_relative", status(viewModel, "10021", "3"))
            assertEquals("available", status(viewModel, "10021", "4"))
            assertEquals("available", status(viewModel, "10022", "3"))

            runBlocking { viewModel.getTicketDetailCoroutine("10021", "3") }
            val ticket = (viewModel.ticketState.value.result as Either.Right).value!!
            // The detail carries the booking's name, document, e-mail and phone; the surname and
            // the e-mail confirmation are not among the fields checked.
            assertEquals(listOf("Marta", "87654321X", "marta@example.com", "600555666", "3", "Home - Harbour Athletic"),
                listOf(ticket.name, ticket.documentNumber, ticket.email, ticket.phone, ticket.gameId, ticket.gameName))

            runBlocking { ResendEmailCoroutine(viewModel, "10021", "3") }
            // A resend for a booked ticket leaves errorMessage null.
            assertNull(viewModel.errorMessage)
            // Resending a game that has no booked ticket is refused, and the screen shows the error.
            runBlocking { ResendEmailCoroutine(viewModel, "10021", "4") }
            assertNotNull(viewModel.errorMessage)
            assertTrue(viewModel.loading.value)
        }
    }

    @Test
    fun aTicketGivenToTheClubCanBeRecoveredOnce() {
        withStandInServer {
            val viewModel = graphViewModel(TicketDetailViewModel::class.java)
            // runBlocking's own scope is passed as the coroutine scope, so the give has finished
            // when the call returns.
            runBlocking { viewModel.giveTicketCoroutine(this, "10022", "4") }
            assertTrue(viewModel.ticketCompleted)
            assertEquals("transferred_to_club", status(viewModel, "10022", "4"))

            // The flag is reset so each check reflects only the call that follows it.
            viewModel.ticketCompleted = false
            runBlocking { viewModel.recoverTicketCoroutine(this, "10022", "4") }
            assertTrue(viewModel.ticketCompleted)
            assertEquals("available", status(viewModel, "10022", "4"))

            viewModel.ticketCompleted = false
            // The ticket is available again, so a second recovery is refused: the flag stays false
            // and an error message is set.
            runBlocking { viewModel.recoverTicketCoroutine(this, "10022", "4") }
            assertFalse(viewModel.ticketCompleted)
            assertNotNull(viewModel.errorMessage)
        }
    }

    @Test
    fun anUnknownTicketLeavesTheDetailEmpty() {
        withStandInServer {
            val viewModel = graphViewModel(TicketDetailViewModel::class.java)
            // Game 4 of pass 10021 has no booked ticket, so the load ends in Either.Left with
            // loading off.
            runBlocking { viewModel.getTicketDetailCoroutine("10021", "4") }
            assertTrue(viewModel.ticketState.value.result is Either.Left)
            assertFalse(viewModel.ticketState.value.isLoading)
        }
    }

    /** Job 80's other login: the pass number alone; a form sent with neither number is refused. */
    @Test
    fun aMemberLogsInWithThePassNumberAndNotWithAnEmptyDocument() {
        withStandInServer {
            val viewModel = graphViewModel(RalriVelViewModel::class.java)
            // The second argument is the pass number; on success surname holds it.
            LoginInputsAction(viewModel)("", "10022", "", "")
            idleUntil { viewModel.surname.value.isNotEmpty() || viewModel.loginRalriVelState.value.showError }
            assertEquals("10022", viewModel.surname.value)

            // A form with only an e-mail has neither number, so it shows the error and leaves
            // surname empty.
            LoginInputsAction(viewModel)("", "", "luis.member@example.com", "")
            idleUntil { viewModel.loginRalriVelState.value.showError }
            assertTrue(viewModel.loginRalriVelState.value.showError)
            assertEquals("", viewModel.surname.value)
        }
    }
}
