/*
 * Renders one search result section as a Compose column, driven either by a fixed SearchItemList
 * or by a paged flow of entry and Int pairs, as chosen by useList. Each data branch draws a header
 * with a count and then every entry, each followed by a spacer. The paged path shows a progress
 * bar while its first refresh runs. Any other case draws only the header, with the list total or
 * 0.
 */
package search.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.components.ProgressBarModule
import app.ui.item.ListEntry
import kotlinx.coroutines.flow.Flow
import search.SearchItemList
import ui.search.common.DisplaySearchCommonHeaderElement

@Composable
fun <T: ListEntry>showSearchGenericItem(
    pagingFlow: Flow<PagingData<Pair<T, Int>>>? = null,
    enabled: Boolean = true,
    list: SearchItemList<T>?,
    tabName: String,
    useList: Boolean = false,
    onClickSeeAll: () -> Unit,
    onElementClick: (T) -> Unit,
) {

    // Null when no flow is passed, which keeps both paged branches from running.
    val pagedList = pagingFlow?.collectAsLazyPagingItems()
    Column(
        modifier = Modifier.heightIn(min = 32.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    )  {

        // The header shows list.total, not the size of list.data, so the two counts may differ.
        if (useList && list != null && list.total > 0) {
            DisplaySearchCommonHeaderElement(tabName, list.total, enabled, { onClickSeeAll() })

            list.data.forEach { element ->
                displaySearchCommonElement(element, onElementClick)
                Spacer(Modifier.height(12.dp))
            }

        } else if (!useList && pagedList != null &&  pagedList.itemCount > 0) {
            // Here the count is the number of items loaded so far, so after one page of 20 the
            // header shows 20.
            DisplaySearchCommonHeaderElement(tabName, pagedList.itemCount, enabled, { onClickSeeAll() })
            // Iterates only the items already loaded, with null placeholders dropped, and ignores
            // the Int of each pair.
            pagedList.itemSnapshotList.items.forEach { element ->
                displaySearchCommonElement(element.first, onElementClick)
                Spacer(Modifier.height(20.dp))
            }
        } else if (!useList && pagedList != null && pagedList.loadState.refresh is LoadState.Loading) {
            // Reached only when nothing is loaded yet and the initial refresh is in progress.
            ProgressBarModule()
        } else {
            // Fallback for an empty or null list and for a paged source that finished or failed
            // with no items.
            DisplaySearchCommonHeaderElement(tabName, list?.total ?: 0, enabled, { onClickSeeAll() })
        }
    }
}
