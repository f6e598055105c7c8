/*
 * Checks search in three ways: getSearch, which fills one result per kind; getPagedSearch, which
 * pages a single tab at a time and is collected through pagedItems; and the field validation of
 * the app.search2 view model, which returns an error id by query length. The query "kit" matches
 * one news item, gallery and video each, and no player.
 */
package search.ui

import app.di2.RepositoryModule
import app.either.Either
import com.weldaria.maker.common.R
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.pagedItems
import com.weldaria.maker.core.withStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 30: search over all tabs finds the news, galleries and videos whose titles hold the query. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    @Test
    fun aQueryFindsItemsOfEveryKind() {
        withStandInServer {
            val viewModel = graphViewModel(SearchViewModel::class.java)
            val telemetry = RepositoryModule.providePlaceholderStore(appGraph().stabilityMarkerA)
            // The query "kit" goes in the fourth argument, and the result lands in uiState.search.
            viewModel.getSearch(telemetry, "", "kit", false)
            // Waits until the search state holds a value.
            idleUntil { viewModel.uiState.value.search.value != null }

            val search = (viewModel.uiState.value.search as Either.Right).value!!
            assertEquals(listOf("n2"), search.news.data.map { it.id })
            assertEquals(listOf("ga2"), search.galleries.data.map { it.id })
            assertEquals(listOf("vd2"), search.videos.data.map { it.id })
            // Players have no match, so their total is 0.
            assertEquals(0, search.players.total)
        }
    }

    @Test
    fun eachTabPagesOnlyItsOwnKind() {
        withStandInServer {
            val viewModel = graphViewModel(SearchViewModel::class.java)
            // Each tab name is paged on its own and mapped to the ids found, so a tab leaking
            // another kind's items would break the expected map.
            val found = listOf("news", "gallery", "video", "player").associateWith { tab ->
                pagedItems(viewModel.getPagedSearch(null, tab, "kit", false)).map { it.id }
            }
            assertEquals(mapOf("news" to listOf("n2"), "gallery" to listOf("ga2"), "video" to listOf("vd2"), "player" to emptyList()), found)
        }
    }

    @Test
    fun theSearchFieldAcceptsThreeCharactersOrMore() {
        // Named in full because it shares its simple name with the search.ui SearchViewModel used
        // above.
        val validation = graphViewModel(app.search2.SearchViewModel::class.java)
        validation.validate("")
        assertEquals(R.string.search_validator_empty, validation.validation.value.errorId)
        validation.validate("ki")
        // Two characters give the short error; three give no error.
        assertEquals(R.string.search_validator_short, validation.validation.value.errorId)
        validation.validate("kit")
        assertNull(validation.validation.value.errorId)
    }
}
