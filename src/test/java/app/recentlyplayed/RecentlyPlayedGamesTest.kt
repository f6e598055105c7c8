/*
 * Checks two rows for team t1 in competition c1: the recently played games, which come latest
 * first, and the current gameweek, which holds only that team's games of gameweek gw2. The first
 * view model takes its team from its source and teamId arguments. The second takes it from a
 * preset and keeps each result in uiStates under the preset's id joined with its random hash.
 */
package app.recentlyplayed

import app.carousel.state.Preset
import app.classification.row.MatchesCurrentGameweekViewModel
import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 34: the recently played row and the current gameweek row of a team in a competition. */
@RunWith(RobolectricTestRunner::class)
class RecentlyPlayedGamesTest {

    @Test
    fun recentlyPlayedGamesOfTheOpenedTeamComeLatestFirst() {
        withStandInServer {
            val viewModel = graphViewModel(RecentlyPlayedGamesViewModel::class.java, "source" to "client", "teamId" to "t1")
            viewModel.getRecentlyPlayedGames("c1")
            // The wait needs both the end of loading and a result present.
            idleUntil { !viewModel.uiState.value.loading && viewModel.uiState.value.recentlyPlayedGames.value != null }

            val games = (viewModel.uiState.value.recentlyPlayedGames as Either.Right).value!!
            assertEquals(listOf("g2", "g1"), games.data.map { it.id })
        }
    }

    @Test
    fun currentGameweekHoldsTheTeamsGamesOfTheCurrentWeekOnly() {
        withStandInServer {
            val viewModel = graphViewModel(MatchesCurrentGameweekViewModel::class.java)
            val preset = Preset.Factory().create().copy(teamId = "t1", competition = "c1")
            // This is the same key the view model stores the result under, so it is rebuilt here
            // to read that result.
            val key = preset.presetId + preset.randomHash
            runBlocking { viewModel.getMatchesCurrentGamesweek(preset) }
            idleUntil { viewModel.uiStates[key]?.loading == false }

            val games = (viewModel.uiStates.getValue(key).games as Either.Right).value!!
            assertEquals(listOf("g2", "g3", "g4"), games.data.map { it.id })
            // All three games share the one gameweek, gw2.
            assertEquals(setOf("gw2"), games.data.map { it.gameweek.id }.toSet())
        }
    }
}
