/*
 * Renders a paged search section as a lazy column, with a header item followed by one row per
 * paged entry. Rows are composed only as they scroll into view. Indexing the paging items as they
 * are composed lets the library fetch further pages. When no flow is given, the column stays empty
 * apart from its minimum height.
 */
package search.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.item.ListEntry
import kotlinx.coroutines.flow.Flow
import ui.search.common.DisplaySearchCommonHeaderElement
import ui.theme.getSpacings

@Composable
fun <T: ListEntry>showSearchGenericItemsPaged(
    pagingFlow: Flow<PagingData<T>>? = null,
    enabled: Boolean = true,
    tabName: String,
    onClickSeeAll: () -> Unit,
    onElementClick: (ListEntry) -> Unit,
) {

    val pagingItems = pagingFlow?.collectAsLazyPagingItems()
    Column(
        modifier = Modifier.heightIn(min = 32.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        if (pagingItems != null) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = getSpacings().spacing),
                verticalArrangement = Arrangement.spacedBy(getSpacings().spacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The header is the first lazy item, so it scrolls with the entries. When nothing
                // is loaded, or the first slot is still a null placeholder, the count falls back
                // to 0. If the first entry has order 57, the header shows 57.
                item {
                    // The header count is taken from the first loaded item
                    val total = if (pagingItems.itemCount > 0) pagingItems[0]?.order ?: 0 else 0
                    DisplaySearchCommonHeaderElement(tabName, total, enabled, { onClickSeeAll() })
                }

                // Reading pagingItems[index] here tells the paging library which position is
                // shown, so pages load as the user scrolls.
                items(pagingItems.itemCount) { index ->
                    val node = pagingItems[index] as ListEntry
                    DisplaySearchCommonElementGenericPaged(node, { onElementClick(it) })
                    // This 12dp gap is added on top of the spacedBy spacing between lazy items.
                    Spacer(Modifier.height(12.dp))
                }
            }
        }
    }
}
