package comparator.ui.players

import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.DetailPlayer

/** The players comparator (job 49): the two players named by the route, each with its detail. */
@RunWith(RobolectricTestRunner::class)
class ComparatorPagePlayersViewModelTest {

    private fun ComparatorPagePlayersViewModel.detailOf(playerId: String?): DetailPlayer? {
        var detail: DetailPlayer? = null
        getPlayerDetailInfo(playerId) { detail = it }
        idleUntil { detail != null }
        return detail
    }

    @Test
    fun twoPlayersAreComparedByTheirDetails() {
        withStandInServer {
            val viewModel = graphViewModel(ComparatorPagePlayersViewModel::class.java, "player1Id" to "p1", "player2Id" to "p3")
            assertEquals("Alex Romero", viewModel.detailOf(viewModel.player1Id)!!.name)
            assertEquals("Carl Ibsen", viewModel.detailOf(viewModel.player2Id)!!.name)
        }
    }

    /** The players sheet lists the competition's players, the asked-for one first; its pick ("player,team") gives that player's detail. */
    @Test
    fun thePlayersSheetListsThePlayersAndItsPickGivesThePlayersDetail() {
        withStandInServer {
            val viewModel = graphViewModel(ComparatorPagePlayersViewModel::class.java)
            viewModel.loadPlayers(null, null, "p3", "Team", "Position")
            idleUntil { viewModel.players.value != null && !viewModel.isLoading() }
            assertEquals(listOf("p3", "p1", "p2", "p4"), viewModel.players.value!!.map { it.id })
            assertEquals("Bruno Sala", viewModel.detailOf("p2,t1")!!.name)
        }
    }

    /**
     * The players sheet stops loading only once a load is in, not as soon as the loads start: the
     * players' own load clears it when the players are in, the sheet when its filters are in.
     */
    @Test
    fun thePlayersSheetStopsLoadingOnceItsLoadsAreIn() {
        withStandInServer {
            val viewModel = graphViewModel(ComparatorPagePlayersViewModel::class.java)
            viewModel.getPlayersAndFiltersDataToBottomSheet(null, null, null, null, null)
            idleUntil { !viewModel.isLoading() }
            assertTrue(viewModel.players.value != null || viewModel.positions.value != null)
        }
    }

    @Test
    fun anUnknownOrMissingPlayerGivesNoDetail() {
        withStandInServer {
            val viewModel = graphViewModel(ComparatorPagePlayersViewModel::class.java)
            assertEquals("", viewModel.player1Id)
            assertNull(viewModel.detailOf("p9"))
            assertNull(viewModel.detailOf(viewModel.player1Id))
        }
    }
}
