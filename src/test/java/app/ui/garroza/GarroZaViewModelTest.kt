/*
 * Loads GarroZaViewModel for a team id against the server withStandInServer runs and checks the
 * resulting UiGarroZa. It covers the team's stats, its evolution by gameweek, the standings kept
 * to its group, and an error for an unknown team.
 */
package app.ui.garroza

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The team stats widget (job 45) loads the stats of the team it was opened for. */
@RunWith(RobolectricTestRunner::class)
class GarroZaViewModelTest {

    private fun load(teamId: String): GarroZaViewModel.UiGarroZa {
        val viewModel = graphViewModel(GarroZaViewModel::class.java, "teamId" to teamId)
        // The load is started explicitly here, while the team comes from the teamId route argument
        // given above.
        viewModel.getGarroZa("")
        // The wait ends when loading is off and the result is either an error or a non-null value.
        idleUntil { viewModel.getUiState().let { !it.loading && (it.garroZa is Either.Left || it.garroZa.value != null) } }
        return viewModel.getUiState()
    }

    @Test
    fun statsOfTheOpenedTeamAreLoadedAndTheStandingsKeepOnlyItsGroup() {
        withStandInServer {
            val garroZa = load("t1").garroZa.value!!
            assertEquals("t1", garroZa.teamStats.id)
            assertEquals(listOf(1, 2), garroZa.evolutionStandings.map { it.gameweek.week })
            // A fresh view model is loaded for t2, and its standings hold only t2 and t3.
            assertEquals(listOf("t2", "t3"), load("t2").garroZa.value!!.standings.map { it.team.id })
        }
    }

    @Test
    fun anUnknownTeamGivesAnError() {
        withStandInServer {
            assertTrue(load("t9").garroZa is Either.Left)
        }
    }
}
