/*
 * Pairs an Int total with a list of entries that must implement ListEntry.
 */
package search

import app.ui.item.ListEntry

data class SearchItemList<T : ListEntry>(
    val total: Int,

    val data: List<T>,
)
