/*
 * Acts as the item-content function of a lazy list, rendering the Document at each index with
 * DocumentationItemDrawer. The click callback is wrapped in a UrlClickHandler before it is passed
 * down.
 */
package app.documentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.stadium.model.Document
import app.stadium.model.DocumentData

class LazyItemContent(
    private val items: List<Document>,
    private val content: (DocumentData) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val document = items[index]
        // The wrapper is remembered with content as its key, so a new one is built only when a
        // different callback instance arrives.
        val onClick = remember(content) { UrlClickHandler(content) }
        DocumentationItemDrawer(document, onClick)
    }
}
