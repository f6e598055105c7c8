/*
 * Tests AllVideosViewModel the same way: it pages videos for a preset, builds tabs through
 * GetTabsCategoriesCoroutine, narrows the list by metadata, and records a failed page. Tabs are
 * read from categoriesState and page errors from pagedErrorStates, both keyed by preset.combine().
 */
package allvideos

import app.carousel.cache.combine
import app.carousel.state.ExtraMetadata
import app.carousel.state.MetadataCollection
import app.carousel.state.Preset
import app.either.Either
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.pagedItems
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The all-videos module of a page (job 24): its category tabs and, per tab, the videos page by page, newest first. */
@RunWith(RobolectricTestRunner::class)
class AllVideosViewModelTest {

    /**
     * With limit 1, each video arrives as its own page, so the two-video list needs at least two
     * fetched pages. cat1 is the only category.
     */
    private val preset = Preset.Factory().create().copy(limit = 1, category = null, categoryList = listOf("cat1"))

    @Test
    fun theListPagesThroughAllVideosNewestFirstUntilAPageComesBackEmpty() = withStandInServer {
        val viewModel = graphViewModel(AllVideosViewModel::class.java)
        assertEquals(listOf("vd1", "vd2"), pagedItems(viewModel.getPagedVideos(preset, null, emptyList())).map { it.id })
    }

    @Test
    fun aTabListsItsCategoryAndAPagesMetadataNarrowsTheList() = withStandInServer {
        val viewModel = graphViewModel(AllVideosViewModel::class.java)
        // runBlocking waits for the coroutine to finish, so the tabs can be read at once without
        // polling.
        runBlocking { GetTabsCategoriesCoroutine(viewModel, preset, RuntimeEnvironment.getApplication(), false) }
        val tabs = (viewModel.categoriesState[preset.combine()]!!.categories as Either.Right).value!!
        // The empty id comes first, ahead of cat1.
        assertEquals(listOf("", "cat1"), tabs.map { it.id })

        assertEquals(listOf("vd2"), pagedItems(viewModel.getPagedVideos(preset, "cat1", emptyList())).map { it.id })
        val team = MetadataCollection("md1", "football", "team", "team", "t1", ExtraMetadata("male"))
        // A team metadata entry with value t1 narrows the unfiltered list to vd1 alone.
        assertEquals(listOf("vd1"), pagedItems(viewModel.getPagedVideos(preset, null, listOf(team))).map { it.id })
    }

    @Test
    fun aFailedPageIsRecordedUnderThePresetInsteadOfThrown() {
        // No server is started, so the page request fails and the list stays empty.
        val viewModel = graphViewModel(AllVideosViewModel::class.java)
        assertEquals(emptyList<String>(), pagedItems(viewModel.getPagedVideos(preset, null, emptyList())).map { it.id })
        assertTrue(viewModel.pagedErrorStates[preset.combine()]!!.error)
    }
}
