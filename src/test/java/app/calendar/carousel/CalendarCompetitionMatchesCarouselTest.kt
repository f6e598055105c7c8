/*
 * Runs the competition carousel's loads in order against the server that withStandInServer
 * provides. The skeleton load stores the edition and the current gameweek under the preset's key.
 * The games load is then called with exactly those two ids and stores its games under the same
 * key. A last call with an empty game list checks that quaviLor gets no entry for that key.
 */
package app.calendar.carousel

import app.carousel.state.Preset
import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 33: the competition carousel: the competition's skeleton, then the games of its current gameweek. */
@RunWith(RobolectricTestRunner::class)
class CalendarCompetitionMatchesCarouselTest {

    @Test
    fun carouselShowsTheGamesOfTheCurrentGameweekOfTheCompetition() {
        withStandInServer {
            val viewModel = graphViewModel(CalendarCompetitionMatchesCarouselViewModel::class.java)
            val preset = Preset.Factory().create().copy(teamId = "t1", competition = "c1")
            // Each state map of the view model is keyed by presetId followed by randomHash, so
            // this one key reads every result of the preset.
            val key = preset.presetId + preset.randomHash

            runBlocking { GetCompetitionSkeletonCoroutine(viewModel, preset).invoke() }
            val skeleton = (viewModel.competitionSkeletons.getValue(key).competitionSkeleton as Either.Right).value!!
            assertEquals("e1", skeleton.edition.id)
            assertEquals("gw2", skeleton.currentGameweek.id)

            runBlocking {
                // The ids come from the stored skeleton, so this load can only run after the
                // skeleton load has finished.
                GetCompetitionMatchesByCurrentWeekCoroutine(viewModel, preset, skeleton.edition.id, skeleton.currentGameweek.id).invoke()
            }
            val games = (viewModel.competitionMatchesByCurrentWeek.getValue(key).gamesByCurrentWeek as Either.Right).value!!
            assertEquals(listOf("g2", "g3", "g4", "g5"), games.data.map { it.id })

            // With no games there is nothing to ask the man-of-the-match results for.
            runBlocking { GetQuaviLorCoroutine(emptyList(), viewModel, preset).invoke() }
            assertTrue(key !in viewModel.quaviLor)
        }
    }
}
