/*
 * Renders one lazy-list row: it draws the classification item at the given index with 47.dp and
 * the shared title, then a divider in the theme's colors.
 */
package app.classification2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import standing.ClassificationItem
import ui.classification.ClassificationItemDrawer
import ui.theme.classification.ClassificationColorsProvider.LocalClassificationColors

class ClassificationItemContent(private val title: String, private val items: List<ClassificationItem>) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]

        ClassificationItemDrawer(item, 47.dp, title)

        // The !! throws if the current classification colors set no divider color.
        Divider(
            color = LocalClassificationColors.current.itemDividerColor!!
        )
    }

}
