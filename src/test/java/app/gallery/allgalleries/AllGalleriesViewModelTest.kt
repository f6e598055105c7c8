/*
 * Collects AllGalleriesViewModel's paged galleries with pagedItems, first with no category and
 * then for the category tab cat1.
 */
package app.gallery.allgalleries

import app.carousel.state.Preset
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.pagedItems
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The all-galleries module of a page (job 26): per category tab, the galleries page by page, newest first. */
@RunWith(RobolectricTestRunner::class)
class AllGalleriesViewModelTest {

    /**
     * With a limit of 1 each page holds a single gallery, so both galleries only come back if
     * pagedItems loads more than one page.
     */
    private val preset = Preset.Factory().create().copy(limit = 1, category = null)

    @Test
    fun theListPagesThroughAllGalleriesNewestFirstAndATabListsItsCategoryOnly() = withStandInServer {
        val viewModel = graphViewModel(AllGalleriesViewModel::class.java)
        assertEquals(listOf("ga1", "ga2"), pagedItems(viewModel.pagedGalleries(preset, null, emptyList())).map { it.id })
        // The second argument picks the tab's category, and with cat1 only ga2 is left.
        assertEquals(listOf("ga2"), pagedItems(viewModel.pagedGalleries(preset, "cat1", emptyList())).map { it.id })
    }
}
