package stats

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import gamedetail.summary.SummaryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 41: the stats tab: the players' stats of the opened match, and the head to head of its two teams. */
@RunWith(RobolectricTestRunner::class)
class StatsViewModelTest {

    @Test
    fun matchStatsAndHeadToHeadOfTheOpenedMatch() {
        withStandInServer {
            val viewModel = graphViewModel(StatsViewModel::class.java, "itemId" to "g5")
            val match = (runBlocking { graphViewModel(SummaryViewModel::class.java).getMatchUseCase("g1") } as Either.Right).value

            runBlocking { StatsMatchFetch(viewModel, "client") }
            runBlocking { H2hMatchFetch(match, viewModel, "client") }

            val stats = (viewModel.statsState.value.statsMatch as Either.Right).value!!
            assertEquals(listOf("p4"), stats.homeTeam.map { it.player.id })
            val h2h = (viewModel.h2hState.value.h2hMatch as Either.Right).value!!
            // g1 is the only game the two teams played: the home side (t1) won it.
            assertEquals(1, h2h.playedGames)
            assertEquals(listOf(1, 0), h2h.wonGames)
        }
    }
}
