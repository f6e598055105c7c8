/*
 * squadOf() opens SquadViewModel with a teamId argument, waits until loading ends, and returns the
 * player ids. A known team lists its players, and an unknown team gives an empty list.
 */
package squad

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The squad module (job 43) lists the players of the team it was opened for. */
@RunWith(RobolectricTestRunner::class)
class SquadViewModelTest {

    private fun squadOf(teamId: String): List<String> {
        val viewModel = graphViewModel(SquadViewModel::class.java, "teamId" to teamId)
        // Waits until loading has ended and the squad is either a Left or holds a value.
        idleUntil { viewModel.uiState.value.let { !it.loading && (it.squad is Either.Left || it.squad.value != null) } }
        return viewModel.uiState.value.squad.value!!.data.map { it.id }
    }

    @Test
    fun playersOfTheOpenedTeamAreListedAndAnUnknownTeamHasNone() {
        withStandInServer {
            assertEquals(listOf("p1", "p2"), squadOf("t1"))
            assertEquals(emptyList<String>(), squadOf("t9"))
        }
    }
}
