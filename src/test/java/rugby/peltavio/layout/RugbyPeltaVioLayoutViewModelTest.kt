package rugby.peltavio.layout

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import app.carousel.state.ModuleType
import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 53: the rugby match page loads its layout by type and the match it was opened for. */
@RunWith(RobolectricTestRunner::class)
class RugbyPeltaVioLayoutViewModelTest {

    @Test
    fun matchPageLoadsItsLayoutAndTheOpenedMatchWithTheTeamColours() {
        withStandInServer {
            val viewModel = graphViewModel(
                RugbyPeltaVioLayoutViewModel::class.java,
                "itemId" to "rg2", "layoutType" to "rugby_match", "source" to "client"
            )
            viewModel.viewModelScope.launch { GetLayoutsCoroutine(viewModel, null).invoke() }
            viewModel.getMatch()
            idleUntil { viewModel.layout.value != null && viewModel.homeColor.value != null }

            val layout = viewModel.layout.value!!
            assertEquals(
                listOf(ModuleType.MODULE_RUGBY_MATCH_CENTER_HEADER, ModuleType.MODULE_RUGBY_MATCH_CENTER_CONTENT),
                layout.grids.map { it.modules.first().moduleType }
            )
            // The page starts with the match header module, so the top bar stays hidden.
            assertFalse(viewModel.isHeaderVisible.value)
            val match = (viewModel.uiState.value.match as Either.Right).value!!
            assertEquals("Coast Rugby", match.homeTeam?.name)
            assertEquals("SecondHalf", match.period?.type)
            // "client" source: each side takes its own team's accent colour.
            assertEquals(Color(0xFF0D47A1), viewModel.homeColor.value)
            assertEquals(Color(0xFFB71C1C), viewModel.awayColor.value)
        }
    }

    @Test
    fun unknownMatchIdOrLayoutTypeShowsTheErrorPath() {
        withStandInServer {
            val viewModel = graphViewModel(
                RugbyPeltaVioLayoutViewModel::class.java, "itemId" to "nope", "layoutType" to "nope"
            )
            viewModel.viewModelScope.launch { GetLayoutsCoroutine(viewModel, null).invoke() }
            viewModel.getMatch()
            idleUntil { viewModel.uiState.value.match is Either.Left && viewModel.getMatchLoading() != null }

            assertTrue(viewModel.uiState.value.match is Either.Left)
            // No page of that type: no layout is chosen and the colours fall back to the session.
            assertEquals(null, viewModel.layout.value)
            assertEquals(true, viewModel.getMatchLoading())
        }
    }
}
