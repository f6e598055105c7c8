/*
 * Exercises the season stats ViewModel by calling its loaders, GetStatsInfoCoroutine and
 * LoadClassificationAction, directly with a preset built for a team and a competition. Every piece
 * of state lives in maps keyed by combine(preset), so reads must use the same preset the loader
 * was given. The known ids "t1" and "c1" yield Right results. "t9" or "c9" leave loading false and
 * store a Left.
 */
package football.ui.stats

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.config2.AccessMode
import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The season stats module (job 46): a team's season figures, its leaders and its standings. */
@RunWith(RobolectricTestRunner::class)
class StatsViewModelTest {

    /**
     * Starts from the factory's default preset and overrides only team, competition and origin, so
     * the load and the later reads build the same combine key.
     */
    private fun preset(team: String, competition: String) =
        Preset.Factory().create().copy(teamId = team, competition = competition, origin = AccessMode.CLIENT)

    @Test
    fun theSeasonLeadersAreLoadedAfterTheTeamsStats() {
        withStandInServer {
            val preset = preset("t1", "c1")
            val viewModel = graphViewModel(StatsViewModel::class.java)
            runBlocking { GetStatsInfoCoroutine(viewModel, preset)() }
            // The stats call is awaited by runBlocking, so the Right is checked without any wait.
            assertTrue(viewModel.statsState[combine(preset)]?.statsInfo is Either.Right)
            // The only player with stats leads goals, assists and saves alike.
            assertEquals("p2", viewModel.competitionId.value)
            assertEquals(2f, viewModel.assistsScrollOffsets[combine(preset)])
            // The leaders arrive after runBlocking has returned, so the test waits for the saves
            // entry to stop loading before reading the goals entry.
            idleUntil { viewModel.savesPlayers[combine(preset)]?.loading == false }
            assertEquals("p2", viewModel.goalsPlayers[combine(preset)]!!.detailPlayerGoals.value!!.id)
        }
    }

    @Test
    fun theStandingsComeFromTheCompetitionsCurrentEdition() {
        withStandInServer {
            val preset = preset("t1", "c1")
            val viewModel = graphViewModel(StatsViewModel::class.java)
            // The standings action runs on its own, without the stats call, and stores its result
            // under the same preset key in classificationState.
            runBlocking { LoadClassificationAction(viewModel, preset)() }
            val standings = viewModel.classificationState[combine(preset)]!!.classificationInfo
            assertTrue(standings.value!!.data.isNotEmpty())
        }
    }

    @Test
    fun anUnknownCompetitionStoresTheStandingsError() {
        withStandInServer {
            val preset = preset("t1", "c9")
            val viewModel = graphViewModel(StatsViewModel::class.java)
            runBlocking { LoadClassificationAction(viewModel, preset)() }
            // Even with an unknown competition the action clears loading, so a failure does not
            // leave the entry marked as loading.
            assertFalse(viewModel.classificationState[combine(preset)]!!.loading)
            assertTrue(viewModel.classificationState[combine(preset)]!!.classificationInfo is Either.Left)
        }
    }

    @Test
    fun anUnknownTeamStoresTheStatsError() {
        withStandInServer {
            val preset = preset("t9", "c1")
            val viewModel = graphViewModel(StatsViewModel::class.java)
            runBlocking { GetStatsInfoCoroutine(viewModel, preset)() }
            assertFalse(viewModel.statsState[combine(preset)]!!.loading)
            assertTrue(viewModel.statsState[combine(preset)]!!.statsInfo is Either.Left)
        }
    }
}
