/*
 * Asks the top-10 ViewModel for a competition's leaders and waits until its per-preset state holds
 * either an error or players. "c1" yields ranked goal and assist lists, and "c9" ends in an error.
 */
package football.ui.top10

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.config2.AccessMode
import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The top-10 module (job 46) ranks the players of the competition's current edition. */
@RunWith(RobolectricTestRunner::class)
class Top10ViewModelTest {

    /**
     * getTop10 returns before its results arrive. The wait ends on either an error or a non-null
     * players value, so both outcomes stop it. The entry is then read back under the same
     * combine(preset) key.
     */
    private fun load(competition: String): Top10ViewModel.UiState {
        val preset = Preset.Factory().create().copy(competition = competition, origin = AccessMode.CLIENT)
        val viewModel = graphViewModel(Top10ViewModel::class.java)
        viewModel.getTop10(preset, isClub = false)
        idleUntil { viewModel.uiStates[combine(preset)]?.let { it.error != null || it.players.value != null } == true }
        return viewModel.uiStates[combine(preset)]!!
    }

    @Test
    fun theCurrentEditionsLeadersAreRanked() {
        withStandInServer {
            val players = load("c1").players as Either.Right
            // Goals rank p2 ahead of p3. Assists list only p3, so a player with no assists is left
            // out of that ranking.
            assertEquals(listOf("p2", "p3"), players.value!!.goals.map { it.player.id })
            assertEquals(listOf("p3"), players.value!!.assists.map { it.player.id })
        }
    }

    @Test
    fun aCompetitionWithoutACurrentEditionGivesAnError() {
        withStandInServer {
            assertNotNull(load("c9").error)
        }
    }
}
