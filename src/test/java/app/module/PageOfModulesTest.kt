/*
 * Opens GenericScreenViewModel with the route arguments pageId and tabBar, waits until its ui
 * state stops loading, and checks the page it holds. The checks cover the module types of a
 * one-grid page and a tab grid with one area per tab. They also cover an image address for the
 * video widget, an error for an unknown id, and a restricted page that opens only after
 * PasswordSubmitLambda submits the right password.
 */
package app.module

import androidx.compose.runtime.mutableStateOf
import app.carousel.state.AccessControlStatus
import app.carousel.state.GridType
import app.carousel.state.ModuleType
import app.either.Either
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A page route's GenericScreenViewModel loads the page of modules it was opened for. */
@RunWith(RobolectricTestRunner::class)
class PageOfModulesTest {

    private fun open(pageId: String): GenericScreenViewModel {
        // Both arguments are strings, as a route passes them; tabBar is expected to be read as
        // true.
        val viewModel = graphViewModel(GenericScreenViewModel::class.java, "pageId" to pageId, "tabBar" to "true")
        // Nothing here starts the load; the view model begins it when it is made, so the helper
        // only waits.
        idleUntil { !viewModel.uiState.value.loading }
        return viewModel
    }

    @Test
    fun thePageArrivesWithItsGridsOfTypedModules() {
        withStandInServer {
            val viewModel = open("home")
            val page = viewModel.uiState.value.pageInfo.value!!
            assertEquals("Home", page.pageName)
            assertTrue(viewModel.tabBar)
            assertEquals(
                listOf(ModuleType.MODULE_LATEST_NEWS, ModuleType.MODULE_LATEST_VIDEO, ModuleType.MODULE_LATEST_GALLERY,
                    ModuleType.MODULE_GAMES, ModuleType.MODULE_FORM),
                page.grids.single().modules.map { it.moduleType })
        }
    }

    @Test
    fun aTabGridCarriesOneAreaPerTabWithEveryModuleTyped() {
        withStandInServer {
            val grid = open("all-modules").uiState.value.pageInfo.value!!.grids.single()
            assertEquals(GridType.TAB, grid.type)
            assertEquals(listOf("Content", "Football", "Club", "Widgets"), grid.gridTabsAreas.map { it.gridConfigArea?.name })
            // Every tab area must have a grid area, and the !! fails the test if one does not.
            val modules = grid.gridTabsAreas.flatMap { it.gridArea!!.modules }
            assertTrue(modules.size > 40)
            // With no EMPTY_VIEW among them, every module on the page was given a type of its own.
            assertTrue(modules.none { it.moduleType == ModuleType.EMPTY_VIEW })
        }
    }

    @Test
    fun theVideoWidgetsImageResolvesToAnAddressToDraw() {
        withStandInServer {
            val modules = open("all-modules").uiState.value.pageInfo.value!!.grids.single().gridTabsAreas.flatMap { it.gridArea!!.modules }
            val video = modules.single { it.moduleType == ModuleType.WIDGET_VIDEO }.data
            // Job 11: the size the video widget draws its image at; an empty address leaves the widget undrawn.
            assertTrue(video.image.resolveImageUrl(WallpaperSize.LARGE).isNotEmpty())
        }
    }

    @Test
    fun anUnknownPageIdEndsAsAnError() {
        withStandInServer {
            assertTrue(open("no-such-page").uiState.value.pageInfo is Either.Left)
        }
    }

    @Test
    fun aRestrictedPageOpensOnlyWithItsPassword() {
        withStandInServer {
            val viewModel = open("vip")
            assertEquals(AccessControlStatus.RESTRICTED, viewModel.uiState.value.pageInfo.value!!.accessControl.status)

            PasswordSubmitLambda(viewModel, mutableStateOf("guess"))()
            // A wrong password still sets isRefreshing, and afterwards the header stays shown, so
            // the page stays behind its prompt.
            idleUntil { viewModel.isRefreshing.value }
            assertTrue(viewModel.showHeader.value)

            PasswordSubmitLambda(viewModel, mutableStateOf("members"))()
            // With the right password showHeader turns false and the page comes back under its
            // members name.
            idleUntil { !viewModel.showHeader.value }
            assertEquals("Members area", viewModel.uiState.value.pageInfo.value!!.pageName)
        }
    }
}
