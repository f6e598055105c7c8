/*
 * Loads competitions through PeltaRelLayoutViewModel by their itemId and checks the hub page that
 * the layout brings. open waits until the view model either reports an error or has editions, so
 * each test reads a settled state. A known competition gives its name, a header module and a
 * content module, and one edition; an unknown id gives the error.
 */
package peltarel

import app.carousel.state.ModuleType
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The competition hub (job 47) opens the competition with the hub page its layout names. */
@RunWith(RobolectricTestRunner::class)
class CompetitionHubTest {

    private fun open(competition: String): PeltaRelLayoutViewModel {
        val viewModel = graphViewModel(PeltaRelLayoutViewModel::class.java, "itemId" to competition)
        viewModel.loadCompetition()
        // Editions arrive last, so a non-null value means the competition and its layout have also
        // loaded; without the error check, an unknown id would never end the wait.
        idleUntil { viewModel.hasError() || viewModel.editions.value != null }
        return viewModel
    }

    @Test
    fun theCompetitionOpensOnItsHubPageWithItsEditions() {
        withStandInServer {
            val viewModel = open("c1")
            assertEquals("Regional League", viewModel.getCompetition()!!.name)
            // Modules are flattened across all grids in grid order, so the list checks both which
            // modules appear and their order.
            val modules = viewModel.layout.value!!.grids.flatMap { it.modules }.map { it.moduleType }
            assertEquals(listOf(ModuleType.MODULE_COMPETITION_HUB_HEADER, ModuleType.MODULE_COMPETITION_HUB_CONTENT), modules)
            // The page brings its own header, so the screen's top bar stays hidden.
            assertFalse(viewModel.isNotHeaderLayout.value)
            assertEquals(listOf("e1"), viewModel.editions.value!!.data.map { it.id })
        }
    }

    @Test
    fun anUnknownCompetitionShowsTheError() {
        withStandInServer {
            // "c9" is an id the server has no competition for.
            assertTrue(open("c9").hasError())
        }
    }
}
