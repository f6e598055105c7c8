/*
 * Tests AllNewsViewModel against the server that withStandInServer starts: it pages the news for a
 * preset, builds category tabs, and records a failed page. Results are read from two maps keyed by
 * preset.combine(): categories holds the tab result and pagedStates holds page errors. The last
 * test skips the view model. It builds a NewsPagerFactory over a java.lang.reflect.Proxy of
 * MsContentApi, which records the key argument and fails every call.
 */
package allnews.ui

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.config2.RepositoryConfig
import app.either.Either
import app.repositories.NewsPagerFactory
import app.repositories.NewsRepository
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.pagedItems
import com.weldaria.maker.core.withStandInServer
import com.weldaria.maker.repositories.remote.api.MsContentApi
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The all-news module of a page (job 22): its category tabs and, per tab, the news page by page, newest first. */
@RunWith(RobolectricTestRunner::class)
class AllNewsViewModelTest {

    /**
     * With limit 2, the three news items in the first test span two pages, so paging has to go
     * past the first page. A null category means no category filter.
     */
    private val preset = Preset.Factory().create().copy(limit = 2, category = null, categoryList = listOf("cat1", "cat2"))

    @Test
    fun theListPagesThroughAllNewsNewestFirstUntilAPageComesBackEmpty() = withStandInServer {
        val viewModel = graphViewModel(AllNewsViewModel::class.java)
        // The expected order n3, n1, n2 is newest first. A null entry in pagedStates means no
        // error was recorded for this preset.
        assertEquals(listOf("n3", "n1", "n2"), pagedItems(viewModel.pagedNews(preset, null, emptyList())).map { it.id })
        assertNull(viewModel.pagedStates[preset.combine()])
    }

    @Test
    fun theTabsAreThePresetsCategoriesAfterAnAllTabUnlessHiddenAndATabListsItsCategoryOnly() = withStandInServer {
        val viewModel = graphViewModel(AllNewsViewModel::class.java)
        fun tabs(hideAllTab: Boolean): List<Pair<String, String>> {
            // The map is cleared before each load so that idleUntil waits for this call's result
            // and not the entry left by the previous call.
            viewModel.categories.clear()
            viewModel.getTabsCategories(preset, RuntimeEnvironment.getApplication(), hideAllTab)
            idleUntil { viewModel.categories[preset.combine()]?.loading == false }
            return (viewModel.categories[preset.combine()]!!.categories as Either.Right).value!!.map { it.id to it.name }
        }
        // When hideAllTab is false, an "All" tab with an empty id comes before the preset's
        // categories. When it is true, only the categories remain.
        assertEquals(listOf("" to "All", "cat1" to "Club", "cat2" to "First team"), tabs(hideAllTab = false))
        assertEquals(listOf("cat1" to "Club", "cat2" to "First team"), tabs(hideAllTab = true))

        assertEquals(listOf("n3", "n2"), pagedItems(viewModel.pagedNews(preset, "cat1", emptyList())).map { it.id })
        // A category that matches no news gives an empty list, not an error.
        assertEquals(emptyList<String>(), pagedItems(viewModel.pagedNews(preset, "cat9", emptyList())).map { it.id })
    }

    @Test
    fun aFailedPageIsRecordedUnderThePresetInsteadOfThrown() {
        // No server is started here, so every page request fails.
        val viewModel = graphViewModel(AllNewsViewModel::class.java)
        assertEquals(emptyList<String>(), pagedItems(viewModel.pagedNews(preset, null, emptyList())).map { it.id })
        // The failure becomes an error flag under the preset's key, and the list stays empty.
        assertTrue(viewModel.pagedStates[preset.combine()]!!.error)
    }

    /** A news page asks with the gateway's subscription key, not the Authorization header value. */
    @Test
    fun aNewsPageAsksWithTheSubscriptionKey() {
        val keys = mutableListOf<Any?>()
        // The proxy records the second argument of every getFilteredNews call and throws on every
        // method, so no request ever leaves the test.
        val api = Proxy.newProxyInstance(MsContentApi::class.java.classLoader, arrayOf(MsContentApi::class.java)) { _, method, args ->
            if (method.name == "getFilteredNews") keys += args[1]
            throw IllegalStateException("offline")
        } as MsContentApi
        // "sub-key" is the first constructor argument and "Bearer " is the authorization header
        // value, so the recorded argument shows which of the two is sent.
        val config = RepositoryConfig("sub-key", "", "", "", "", "", "", "", authorizationHeader = "Bearer ")
        // The assertion after this line runs only if fetchPage returns without letting the proxy's
        // exception escape.
        runBlocking { NewsPagerFactory(2, NewsRepository(config, api), filterParam = "", metadataParam = emptyList(), onResult = {})().fetchPage(1) }
        // Exactly one call was made, and it carried the first config value.
        assertEquals(listOf<Any?>("sub-key"), keys)
    }
}
