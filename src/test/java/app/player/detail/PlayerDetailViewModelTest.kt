/*
 * Checks that the player detail view model loads the player its playerId argument names, and that
 * an unknown id ends in an error. Both tests go through load, which builds the view model with
 * that argument and waits for a settled state.
 */
package app.player.detail

import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player page (job 42) loads the player named by its route argument. */
@RunWith(RobolectricTestRunner::class)
class PlayerDetailViewModelTest {

    private fun load(playerId: String): PlayerDetailViewModel.UiStateDetailPlayer {
        val viewModel = graphViewModel(PlayerDetailViewModel::class.java, "playerId" to playerId)
        // The wait ends only when loading is false and the result is a Left or a Right that holds
        // a value, so a Right still holding null keeps waiting.
        idleUntil { viewModel.uiStateDetailPlayer.value.let { !it.loading && (it.detailPlayer is Either.Left || it.detailPlayer.value != null) } }
        return viewModel.uiStateDetailPlayer.value
    }

    @Test
    fun theOpenedPlayerIsLoaded() {
        withStandInServer {
            val player = load("p3").detailPlayer.value!!
            assertEquals("Carl Ibsen", player.name)
        }
    }

    @Test
    fun anUnknownPlayerGivesAnError() {
        withStandInServer {
            assertTrue(load("p9").detailPlayer is Either.Left)
        }
    }
}
