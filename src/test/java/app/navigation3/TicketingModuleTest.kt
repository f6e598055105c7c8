/*
 * Runs the ticketing ViewModel's game load for a team preset and checks the result in three cases:
 * a known team, an unknown team, and a load whose ViewModel scope is cancelled straight after it
 * starts. States are kept in uiStates under the preset's combine() key, so each read uses the same
 * key the load wrote under.
 */
package app.navigation3

import app.carousel.cache.combine
import app.carousel.state.Preset
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 79: the ticketing module lists the team's coming games with their ticket buttons. */
@RunWith(RobolectricTestRunner::class)
class TicketingModuleTest {

    /**
     * Starts the load, idles until this key's entry exists with loading false, and returns that
     * entry. getValue throws if nothing was stored under the key.
     */
    private fun load(teamId: String): TicketingViewModel.Uistate {
        val viewModel = graphViewModel(TicketingViewModel::class.java)
        val preset = Preset.Factory().create().copy(teamId = teamId)
        viewModel.getGamesWithTickets(preset)
        idleUntil { viewModel.uiStates[preset.combine()]?.loading == false }
        return viewModel.uiStates.getValue(preset.combine())
    }

    @Test
    fun theModuleListsTheTeamsComingGamesWithTheirTicketLinksAndNoneForAnUnknownTeam() {
        withStandInServer {
            // The cast and the !! make the test fail outright on a Left result or a null value,
            // not just on wrong ids.
            val games = (load("t1").gamesWithTickets as Either.Right).value!!.data
            assertEquals(listOf("g3", "g4"), games.map { it.game.id })
            assertTrue(games.all { it.ticketing.buttons.first().buttonUrl.startsWith("https://") })
            // An unknown team gives a Right with an empty list, not a Left.
            assertEquals(emptyList<Any>(), (load("no-such-team").gamesWithTickets as Either.Right).value!!.data)
        }
    }

    /** A request cancelled with its ViewModel ends there; it is not stored as a failed load. */
    @Test
    fun aCancelledLoadIsNotReportedAsAnError() {
        withStandInServer {
            val viewModel = graphViewModel(TicketingViewModel::class.java)
            val preset = Preset.Factory().create().copy(teamId = "t1")
            viewModel.getGamesWithTickets(preset)
            // The scope is cancelled before the main looper has run the launched work, so the
            // request ends by cancellation.
            viewModel.viewModelScope.cancel()
            // Draining the main looper lets the cancellation and any state update it causes finish
            // before the assertion reads the state.
            shadowOf(Looper.getMainLooper()).idle()
            // getValue also requires that the cancelled load left an entry under the key.
            assertFalse(viewModel.uiStates.getValue(preset.combine()).gamesWithTickets is Either.Left)
        }
    }
}
