package app.ui.garroza

import androidx.activity.compose.setContent
import com.weldaria.maker.core.await
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.start
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The team stats widget's cards (job 45), drawn for team t1 over the stand-in's stats. */
@RunWith(RobolectricTestRunner::class)
class GarroZaScreenTest {

    private fun stats(server: StubServer) =
        server.store.find("statsWidget", "t1")!!.getAsJsonObject("teamStats").getAsJsonObject("stats")

    /** Draws the widget and gives the text shown right after [label]. */
    private fun valueAfter(label: String): String {
        val viewModel = graphViewModel(GarroZaViewModel::class.java, "teamId" to "t1")
        val activity = start(null)
        activity.setContent { GarroZaScreen(teamId = "t1", teamName = "WEL", viewModel = viewModel, onBack = {}) }
        val shown = activity.await(label)
        return shown[shown.indexOf(label) + 1]
    }

    /** The attack card's "Shots per match" row divides the team's shots by its games: 30 over 2 gives 15. */
    @Test
    fun theAttackCardShowsShotsPerMatch() = withStandInServer({ server ->
        stats(server).addProperty("totalShots", 30)
    }) {
        assertEquals("15 ", valueAfter("Shots per match"))
    }

    /** The team play card's last row shows the team's long pass accuracy, not its crossing accuracy. */
    @Test
    fun theTeamPlayCardShowsLongPassAccuracy() = withStandInServer({ server ->
        stats(server).apply {
            addProperty("longPassAccuracy", 70)
            addProperty("crossingAccuracy", 20)
        }
    }) {
        assertEquals("70 %", valueAfter("Long pass accuracy"))
    }

    /** Before its first match a team has conceded nothing per match. */
    @Test
    fun withNoGamesPlayedTheDefenseCardShowsNoGoalsConcededPerMatch() = withStandInServer({ server ->
        stats(server).addProperty("gamesPlayed", 0)
    }) {
        assertEquals("0 ", valueAfter("Conceded goals per match"))
    }
}
