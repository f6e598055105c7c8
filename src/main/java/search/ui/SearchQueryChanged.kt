/*
 * Handles a change of filter tab. It reruns the search for the view model's current query under
 * the given value, then stores that value as the view model's filterTab and in the caller's state.
 */
package search.ui

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.paging.PagingData
import app.ui.item.ListEntry
import kotlinx.coroutines.flow.Flow

class SearchQueryChanged(
    private val viewModel: SearchViewModel,
    private val source: AnalyticsTracker,
    private val results: MutableState<Flow<PagingData<ListEntry>>?>,
    private val queryState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(query: String) {
        // False when the same tab value is passed again.
        val changedTab = query != viewModel.filterTab.value
        // With an empty stored query, getSearch runs and results is left unchanged. Otherwise the
        // new paged flow replaces results.
        if (viewModel.searchQuery.value == "") {
            viewModel.getSearch(source, viewModel.searchQuery.value, query, changedTab)
        } else {
            val runner = viewModel.getPagedSearch(source, viewModel.searchQuery.value, query, changedTab)
            results.value = runner
        }
        viewModel.filterTab.value = query
        queryState.value = query
    }
}
