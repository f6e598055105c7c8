/*
 * Tests the competition calendar view model against the server that withStandInServer provides.
 * Handing it a competition's metadata starts a skeleton load that selects the current gameweek,
 * and then a load of that gameweek's games. Lowering selectedGameweekIndex and calling
 * selectCurrentGameweek loads the earlier week instead. Each of these loads finishes on the main
 * looper, so every step is followed by runUntil before its state is read.
 */
package app.calendar.matches

import android.os.Looper
import app.carousel.state.ExtraMetadata
import app.carousel.state.MetadataCollection
import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 33: the competition calendar: the competition's current gameweek, its games, and stepping to the week before. */
@RunWith(RobolectricTestRunner::class)
class CalendarCompetitionMatchesTest {

    /**
     * Builds one metadata entry whose target entity is a competition with the given id;
     * onMetaDataCollectionsLoaded takes the competition from it, so an unknown id reaches the
     * error path.
     */
    private fun competition(id: String) =
        listOf(MetadataCollection("m1", "client", "football", "competition", id, ExtraMetadata("")))

    /** Runs the main looper, clock included (the games load waits 200 ms), until done() holds. */
    private fun runUntil(done: () -> Boolean) {
        // The ten-second cap ends the loop even if done() never holds; the assertions after it
        // then fail with the state as it was left.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // The short real sleep gives work off the main thread, such as the server's answers,
            // time to arrive between looper passes.
            Thread.sleep(20)
        }
    }

    @Test
    fun currentGameweekOfTheCompetitionThenThePreviousOne() {
        withStandInServer {
            val viewModel = graphViewModel(CalendarCompetitionMatchesViewModel::class.java)
            viewModel.onMetaDataCollectionsLoaded(competition("c1"))
            runUntil { (viewModel.gamesByEditionState.value.gamesByEdition as? Either.Right)?.value != null }

            assertEquals("Gameweek 2", viewModel.selectedGameweekName.value)
            val games = (viewModel.gamesByEditionState.value.gamesByEdition as Either.Right).value!!
            assertEquals(listOf("g2", "g3", "g4", "g5"), games.data.map { it.id })

            // Changing the index alone loads nothing; selectCurrentGameweek reads it and starts
            // the load for that week, so from Gameweek 2 the step back gives Gameweek 1.
            viewModel.selectedGameweekIndex.intValue -= 1
            viewModel.selectCurrentGameweek()
            runUntil { (viewModel.gamesByEditionState.value.gamesByEdition as? Either.Right)?.value != null }
            assertEquals("Gameweek 1", viewModel.selectedGameweekName.value)
            assertEquals(listOf("g1"), (viewModel.gamesByEditionState.value.gamesByEdition as Either.Right).value!!.data.map { it.id })
        }
    }

    @Test
    fun anUnknownCompetitionLeavesItsErrorAndNoGames() {
        withStandInServer {
            val viewModel = graphViewModel(CalendarCompetitionMatchesViewModel::class.java)
            viewModel.onMetaDataCollectionsLoaded(competition("unknown"))
            runUntil { !viewModel.competitionOrEditionSkeletonState.value.loading }

            assertTrue(viewModel.competitionOrEditionSkeletonState.value.competitionOrEditionSkeleton is Either.Left)
            // With no skeleton loaded, no gameweek is ever selected and the index keeps -1.
            assertEquals(-1, viewModel.selectedGameweekIndex.intValue)
        }
    }
}
