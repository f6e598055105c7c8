/*
 * Covers the member area in order. RalriVelViewModel logs in and keeps the pass number in surname.
 * RalriVelViewModel2 then lists the pass's games, loads one game's status and the ticket kept on
 * the device, and the pass download is read. The later tests show the listed dates in the device's
 * zone, the edited personal data being loaded back, and a wrong document being refused.
 */
package ralrivel.ui

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

/**
 * Job 80: a member logs in to the season-ticket area with a document number, lists the games their
 * pass is offered for, picks one (its ticket's state, and the ticket kept on the device) and
 * downloads the pass.
 */
@RunWith(RobolectricTestRunner::class)
class SeasonTicketMemberTest {

    /**
     * The arguments are in the action's order, with the two leading fields empty. The wait ends on
     * an error or on a loaded pass.
     */
    private fun logIn(viewModel: RalriVelViewModel, document: String, email: String): RalriVelViewModel.UiLoginRalriVelState {
        LoginInputsAction(viewModel)("", "", email, document)
        idleUntil { viewModel.loginRalriVelState.value.let { it.showError || it.loginRalriVel != null } }
        return viewModel.loginRalriVelState.value
    }

    @Test
    fun aMemberLogsInWithTheirDocumentListsTheGamesAndDownloadsThePass() {
        withStandInServer {
            val viewModel = graphViewModel(RalriVelViewModel::class.java)
            assertEquals("10021", logIn(viewModel, "12345678Z", "ana.member@example.com").loginRalriVel?.id)
            assertEquals("10021", viewModel.surname.value)
            assertTrue(viewModel.loginState.value)

            // This view model lists the games of the pass logged in above, so the login must come
            // first.
            val tickets = graphViewModel(RalriVelViewModel2::class.java)
            runBlocking { getRalriVelTicketsCoroutine(tickets) }
            assertEquals(listOf(3, 4), tickets.ralriVelTicketsState.value.ralriVelTickets.value!!.data.map { it.id })
            var heard: String? = null
            // The listener is set before selectGame so it hears the status that call loads.
            tickets.errorListener = { heard = it }
            RalriVelViewModel2.selectGame(tickets, "3", viewModel.surname.value)
            idleUntil { tickets.ticketStatusState.value.ralriVelTicket.value != null }
            assertEquals("available", tickets.ticketStatusState.value.ralriVelTicket.value!!.status)
            // The listener hears the status of the load that selectGame started.
            assertEquals("available", heard)
            // Each poll runs the local load again until the ticket for game 3 has been kept on the
            // device.
            idleUntil { runBlocking { getLocalTicketCoroutine(tickets, 3) }; tickets.localTicketState.value.ticket?.id == 3 }
            assertEquals(3, tickets.localTicketState.value.ticket?.id)

            // The file URL ends with the pass number.
            val download = runBlocking { viewModel.downloadRalriVelUseCase(viewModel.surname.value) }
            assertTrue((download as Either.Right).value.url.endsWith("/files/10021.pkpass"))
        }
    }

    /**
     * A game's date (UTC in the list) shows in the device's time zone, 12-hour hours beside AM/PM; a
     * game with no date is listed with an empty one.
     */
    @Test
    fun theGamesDateShowsInTheDevicesTimeZone() {
        // The default zone is saved and restored in finally, so other tests keep their zone.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"))
        try {
            // Game 4's date is removed before the server starts, so the list gives it an empty
            // string.
            withStandInServer({ it.store.find("passGames", "4")!!.remove("date") }) {
                logIn(graphViewModel(RalriVelViewModel::class.java), "12345678Z", "ana.member@example.com")
                val tickets = graphViewModel(RalriVelViewModel2::class.java)
                runBlocking { getRalriVelTicketsCoroutine(tickets) }
                // Madrid is one hour ahead of UTC in winter, so 07:00 PM here is 06:00 PM in the
                // list's UTC, shown in 12-hour form with PM.
                assertEquals(mapOf(3 to "10, January, 2027 - 07:00 PM", 4 to ""),
                    tickets.ralriVelTicketsState.value.ralriVelTickets.value!!.data.associate { it.id to it.date })
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** Job 81: the member's edited personal data is what the personal-data screen loads next. */
    @Test
    fun editedPersonalDataIsLoadedForThePass() {
        withStandInServer {
            val viewModel = graphViewModel(RalriVelViewModel::class.java)
            val edit = runBlocking {
                viewModel.editRalriVelPersonalDataUseCase("10021", "12345678Z", "ana.member@example.com", "600999000", "Harbour Road", "st",
                    "14", "2", "B", "ES", "Portvale", "08001", "")
            }
            // Either.Right(true) means the server accepted the edit.
            assertEquals(Either.Right(true), edit)
            // The load reads the pass's data back from the server, so the edited document, phone,
            // street number and locality must come back.
            LoadPersonalDataAction(viewModel, "10021")()
            idleUntil { viewModel.personalDataState.value.ralriVelPersonalData.value != null }
            val data = viewModel.personalDataState.value.ralriVelPersonalData.value!!
            assertEquals(listOf("12345678Z", "600999000", "14", "Portvale"), listOf(data.documentNumber, data.phone, data.streetNumber, data.locality))
        }
    }

    @Test
    fun aWrongDocumentNumberShowsTheLoginErrorAndKeepsNoPass() {
        withStandInServer {
            val viewModel = graphViewModel(RalriVelViewModel::class.java)
            // An unknown document ends in showError with no pass, and surname stays empty.
            val state = logIn(viewModel, "00000000T", "ana.member@example.com")
            assertTrue(state.showError)
            assertNull(state.loginRalriVel)
            assertEquals("", viewModel.surname.value)
        }
    }
}
