/*
 * Calls GamesViewModel.getGamesInfoByModule for a preset and reads the state it leaves in
 * statesByModule under presetId followed by randomHash. With the server running, the state has
 * stopped loading and holds previous games g2 then g1 and next games g3 then g4, in that order,
 * with broadcasters only on the next games. Without the server, the same call leaves a Left
 * instead.
 */
package ui.games

import app.carousel.state.Preset
import app.either.Either
import app.login2.LoginManager
import app.matches.module.MatchesCarouselKey
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 32: the matches module loads a team's played and coming games, with the broadcasters of each game. */
@RunWith(RobolectricTestRunner::class)
class GamesViewModelTest {

    @Test
    fun matchesModuleHoldsPreviousAndNextGamesWithTheirBroadcasters() {
        withStandInServer {
            // The start-up step that sets the country the broadcasters are asked for.
            val loginManager = appGraph().loginManagerHolder.get() as LoginManager
            // Run before the load, because the first next game is expected to carry its
            // broadcaster list while the previous games have none.
            runBlocking { loginManager.checkIsoCode(loginManager.getIsoCodeAuthUseCase) }
            val viewModel = graphViewModel(GamesViewModel::class.java)
            val preset = Preset.Factory().create().copy(teamId = "t1")

            runBlocking { viewModel.getGamesInfoByModule(preset, MatchesCarouselKey.CARDS.key) }

            val state = viewModel.statesByModule.getValue(preset.presetId + preset.randomHash)
            assertFalse(state.loading)
            val info = (state.gamesInfo as Either.Right).value!!
            assertEquals(listOf("g2", "g1"), info.previous.map { it.id })
            assertEquals(listOf("g3", "g4"), info.next.map { it.id })
            assertEquals(listOf("Sports One"), info.next.first().broadcasters!!.map { it.name })
            assertTrue(info.previous.all { it.broadcasters == null })
        }
    }

    @Test
    fun anUnreachableServerLeavesAnErrorForTheModule() {
        // No withStandInServer here, so nothing answers the requests and the load is expected to
        // end in a Left stored for the module rather than throw.
        val viewModel = graphViewModel(GamesViewModel::class.java)
        val preset = Preset.Factory().create().copy(teamId = "t1", competition = "c1")
        runBlocking { viewModel.getGamesInfoByModule(preset, MatchesCarouselKey.LIST.key) }
        assertTrue(viewModel.statesByModule.getValue(preset.presetId + preset.randomHash).gamesInfo is Either.Left)
    }
}
