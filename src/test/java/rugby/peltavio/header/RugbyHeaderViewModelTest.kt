package rugby.peltavio.header

import app.either.Either
import app.rugby.RugbyEventCode
import app.repositories.UiError
import app.rugby.RugbyMatch
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 53: the rugby match header loads the match events and shows each team's scoring events of one kind. */
@RunWith(RobolectricTestRunner::class)
class RugbyHeaderViewModelTest {

    @Test
    fun eachTeamShowsOnlyItsOwnEventsOfTheAskedKind() {
        val viewModel = graphViewModel(RugbyHeaderViewModel::class.java)
        viewModel.getEventsMatch(true, "m1")
        idleUntil { !viewModel.uiState.value.loading }
        val events = viewModel.uiState.value.eventsMatch
        val all = (events as Either.Right).value!!.events!!
        val match = RugbyMatch.MatchSample().sample()
        val away = all.first { it.type?.type == "Conv" }.team!!

        val conversions = RugbyHeaderViewModel.filterEventsByTeam(events, away, match, RugbyEventCode.CONV)
        assertEquals(10, conversions.size)
        assertTrue(conversions.all { it.team?.id == away.id && it.type?.type == "Conv" })
        // The other kind of the same team, and a Left, give their own (or no) events.
        assertEquals(1, RugbyHeaderViewModel.filterEventsByTeam(events, away, match, RugbyEventCode.TRIES).size)
        assertTrue(RugbyHeaderViewModel.filterEventsByTeam(Either.Left(UiError.NetworkError("offline")), away, match, RugbyEventCode.CONV).isEmpty())
    }
}
