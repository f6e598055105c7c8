package peltavio

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.either.Either
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import stubs.server.StubServer
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 36: the match page opened from its route: the match, its page layout and its tickets. */
@RunWith(RobolectricTestRunner::class)
class PeltaVioLayoutViewModelTest {

    @Test
    fun theOpenedMatchGetsTheMatchPageLayoutAndItsTickets() {
        withStandInServer {
            val viewModel = graphViewModel(PeltaVioLayoutViewModel::class.java, "itemId" to "g3", "layoutType" to "football_match")

            runBlocking { getMatchGame(viewModel) }
            idleUntil { !viewModel.loadingLayouts.value && viewModel.selectedLayout.value != null }
            runBlocking { getTicketingPeltaVio(viewModel) }

            assertEquals("g3", viewModel.selectedMatch.value!!.id)
            assertEquals("match-layout", viewModel.selectedLayout.value!!.id)
            // The page opens with the football header, which draws its own back button.
            assertFalse(viewModel.showBackButton.value)
            val tickets = (viewModel.ticketingState.value.tickets as Either.Right).value!!
            assertTrue(tickets.buttons.isNotEmpty())
        }
    }

    /** A page whose first grid holds no modules opens, and the screen keeps its own back button. */
    @Test
    fun aPageWhoseFirstGridHasNoModulesOpensWithTheBackButton() {
        withStandInServer(::putEmptyFirstGridInTheMatchPage) {
            val viewModel = graphViewModel(PeltaVioLayoutViewModel::class.java, "itemId" to "g3", "layoutType" to "football_match")

            runBlocking { getMatchGame(viewModel) }
            idleUntil { !viewModel.loadingLayouts.value && viewModel.selectedLayout.value != null }

            assertEquals("match-layout", viewModel.selectedLayout.value!!.id)
            assertTrue(viewModel.showBackButton.value)
        }
    }

    @Test
    fun anUnknownMatchShowsTheErrorView() {
        withStandInServer {
            val viewModel = graphViewModel(PeltaVioLayoutViewModel::class.java, "itemId" to "unknown")
            runBlocking { getMatchGame(viewModel) }

            assertTrue(viewModel.isErrorVisible())
            assertTrue(viewModel.matchState.value.match is Either.Left)
        }
    }

    /** Tickets still loading when the page's ViewModel is cleared do not turn on the error view. */
    @Test
    fun ticketsCancelledWithThePageDoNotShowTheErrorView() {
        withStandInServer {
            val viewModel = graphViewModel(PeltaVioLayoutViewModel::class.java, "itemId" to "g3", "layoutType" to "football_match")
            viewModel.viewModelScope.launch { getTicketingPeltaVio(viewModel) }
            viewModel.viewModelScope.cancel()
            shadowOf(Looper.getMainLooper()).idle()

            assertFalse(viewModel.isErrorVisible())
        }
    }
}

/** Puts a first grid with no modules before the grids of the stand-in's match page. */
internal fun putEmptyFirstGridInTheMatchPage(server: StubServer) {
    val page = server.store.find("pages", "match-layout")!!.deepCopy()
    val grids = JsonArray()
    grids.add(JsonParser.parseString("""{"id":"grid-empty","type":"one-column","config":{"fullWidth":true,"areas":[]},"areas":[],"modules":[]}"""))
    grids.addAll(page.getAsJsonArray("grids"))
    page.add("grids", grids)
    server.store.put("pages", page)
}
