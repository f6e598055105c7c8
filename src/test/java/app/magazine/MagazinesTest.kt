/*
 * Drives RalneVexViewModel through two coroutine classes. GetRowMagazinesCoroutine fills rowStates
 * and GetCategoriesCoroutine fills categoryStates, each under the preset's combine() key. The
 * tests check the row's newest-first order, the empty-row error for a category with no magazines,
 * and the order of the category list.
 */
package app.magazine

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import app.messages.EmptyMessage
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 19: the magazine modules load the club's magazines and their categories through the graph's RalneVexViewModel. */
@RunWith(RobolectricTestRunner::class)
class MagazinesTest {

    private fun row(category: String?): RalneVexViewModel.UiRowState {
        val viewModel = graphViewModel(RalneVexViewModel::class.java)
        // Limit 4 caps the row, and both expected magazines fit under it.
        val preset = Preset.Factory().create().copy(category = category, limit = 4)
        // Calling the coroutine object with () runs the load, and runBlocking waits for it so the
        // row state can be read at once.
        runBlocking { GetRowMagazinesCoroutine(viewModel, preset)() }
        return viewModel.rowStates.getValue(preset.combine())
    }

    @Test
    fun theRowShowsTheNewestMagazinesFirst() {
        withStandInServer {
            val magazines = (row(null).data as Either.Right).value!!.data
            assertEquals(listOf("Club magazine: autumn", "Programme: WEL v HAR"), magazines.map { it.title })
        }
    }

    @Test
    fun aCategoryWithNoMagazinesLeavesTheRowEmpty() {
        withStandInServer {
            // A category with no magazines ends as Either.Left carrying the row-magazines empty
            // message, not as an empty Right.
            assertEquals(EmptyMessage.ROW_MAGAZINES.getMessage(), (row("no-such-category").data as Either.Left).leftValue.message)
        }
    }

    @Test
    fun theCategoryMenuOffersAllCategoriesFirst() {
        withStandInServer {
            val viewModel = graphViewModel(RalneVexViewModel::class.java)
            val preset = Preset.Factory().create()
            // The categories load also takes the application, which the row load does not.
            runBlocking { GetCategoriesCoroutine(viewModel, preset, RuntimeEnvironment.getApplication())() }
            val categories = (viewModel.categoryStates.getValue(preset.combine()).categories as Either.Right).value!!
            // The entry for all categories heads the list, ahead of mc1 and mc2.
            assertEquals(listOf("", "mc1", "mc2"), categories.map { it.id })
        }
    }
}
