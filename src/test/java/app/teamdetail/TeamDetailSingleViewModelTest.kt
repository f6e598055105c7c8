/*
 * Checks TeamDetailSingleViewModel against the server that withStandInServer runs. open builds the
 * view model from route arguments and waits for the team load to settle. One test then reads the
 * team colour and, after asking for venues, the venue names. The other checks that an unknown id
 * ends as an error.
 */
package app.teamdetail

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The team page (job 44) loads the team, takes its colour and names its venue. */
@RunWith(RobolectricTestRunner::class)
class TeamDetailSingleViewModelTest {

    private fun open(team: String): TeamDetailSingleViewModel {
        val viewModel = graphViewModel(TeamDetailSingleViewModel::class.java, "teamId" to team, "source" to "client")
        // Waits until loading is off and the team is either an error or a non-null value, so
        // callers can read teamInfo once it has a result.
        idleUntil { !viewModel.teamInfoState.value.loading && viewModel.teamInfoState.value.teamInfo.let { it is Either.Left || it.value != null } }
        return viewModel
    }

    @Test
    fun theTeamsColourAndVenueAreShown() {
        withStandInServer {
            val viewModel = open("t1")
            idleUntil { viewModel.teamColor.value != null }
            assertEquals("#1B5E20", viewModel.teamColor.value)
            // getVenueIds is called by hand with the loaded team, and the venue fields are awaited
            // only after this call.
            viewModel.getVenueIds(viewModel.teamInfoState.value.teamInfo.value!!)
            idleUntil { viewModel.teamFullName.value.isNotEmpty() }
            assertEquals("Riverside Ground", viewModel.teamFullName.value)
            assertEquals("v1", viewModel.teamShortName.value)
        }
    }

    @Test
    fun anUnknownTeamGivesAnError() {
        withStandInServer {
            assertTrue(open("t9").teamInfoState.value.teamInfo is Either.Left)
        }
    }
}
