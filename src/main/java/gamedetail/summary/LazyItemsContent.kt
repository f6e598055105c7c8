/*
 * Renders one lazy-list row. It picks the related-content item by index and maps its target entity
 * to a display type. It then passes both to the row renderer, along with the current group count
 * and the callback.
 */
package gamedetail.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import relatedcontent.RelatedContent
import app.relatedcontent.RelatedContentType

class LazyItemsContent(
    private val items: List<RelatedContent>,
    private val groups: MutableList<GroupContent>,
    private val content: (Any, GroupContent) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val relatedContent = items[index]
        val groupRelatedContent = groups.size
        val targetEntity = relatedContent.targetEntity
        // Matching is case-sensitive. A null entity, or a key with no matching type, falls back to
        // NONE.
        val displayType = if (targetEntity != null) {
            RelatedContentType.values().find {
                it.key.equals(targetEntity, ignoreCase = false)
            } ?: RelatedContentType.NONE
        } else {
            RelatedContentType.NONE
        }
        displayRelatedContentItem(
            relatedContent,
            groupRelatedContent,
            displayType,
            content
        )
    }
}
