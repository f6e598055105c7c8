package ui.allplayers

import app.carousel.state.Preset
import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 43: the all-players module loads a team's squad through the graph's ViewModel and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AllPlayersViewModelTest {

    @Test
    fun squadOfTheChosenTeamIsLoadedUnderThePresetKey() {
        withStandInServer {
            val viewModel = graphViewModel(AllPlayersViewModel::class.java)
            val preset = Preset.Factory().create()
            val key = preset.presetId + preset.randomHash

            viewModel.getSquad(null, preset, "t1")
            idleUntil { viewModel.squadStates[key]?.loading == false }

            val squad = (viewModel.squadStates.getValue(key).squad as Either.Right).value!!
            assertEquals(listOf("p1", "p2"), squad.data.map { it.id })
            assertEquals(2, squad.total)
            // Every person lands in exactly one of the three tabs.
            assertEquals(2, AllPlayersViewModel.partitionByRole(squad).sumOf { it.size })
        }
    }

    @Test
    fun anUnreachableServerLeavesAnErrorInsteadOfASquad() {
        // Nothing listens at the manifest's address: the failed call becomes the state's Left.
        val viewModel = graphViewModel(AllPlayersViewModel::class.java)
        val preset = Preset.Factory().create()
        val key = preset.presetId + preset.randomHash
        viewModel.getSquad(null, preset, "t1")
        idleUntil { viewModel.squadStates[key]?.loading == false }
        assertTrue(viewModel.squadStates.getValue(key).squad is Either.Left)
    }
}
