/*
 * Opens LineupsViewModel for match g1 through its itemId argument, starts initTeamLineup, and
 * checks the lineup's display type and its first home player.
 */
package app.lineups2

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 40: the match page's lineups tab loads the lineups of the match it was opened for. */
@RunWith(RobolectricTestRunner::class)
class LineupsViewModelTest {

    @Test
    fun lineupsOfTheOpenedMatchAreLoaded() {
        withStandInServer {
            val viewModel = graphViewModel(LineupsViewModel::class.java, "itemId" to "g1")
            viewModel.initTeamLineup()
            // Waits until loading is over and the result is either not a Right or a Right with a
            // value, so an error also ends the wait and then fails the cast below.
            idleUntil { !viewModel.uiState.value.loading && viewModel.uiState.value.teamLineups.let { it !is Either.Right || it.value != null } }

            val lineup = (viewModel.uiState.value.teamLineups as Either.Right).value!!
            assertEquals("name", lineup.playerDisplayType)
            assertEquals("p1", lineup.homeTeam.first().player.id)
        }
    }
}
