/*
 * Builds the per-index row content for a lazy list, pairing items and ids by position and passing
 * whether the row's id equals the query.
 */
package ui.belvotix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Both lists must be at least as long as any index the list asks for, or the lookup throws.
 */
private fun LazyItemsIndexedContent(
    items: List<String>,
    ids: List<String>,
    query: String?,
    onItemClick: (String) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val id = ids[index]
    BottomSheetFilter(item, id, id == query, onItemClick)
}
