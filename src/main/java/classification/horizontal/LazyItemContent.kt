/*
 * Supplies lazy-list item content that draws the classification card for items[index], passing the
 * shared teamId and click callback to each card. The received LazyItemScope is not used, and index
 * must be within items.
 */
package classification.horizontal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import standing.ClassificationItem

class LazyItemContent(
    val items: List<ClassificationItem>,
    val teamId: String,
    val onClickTeamStat: (String, String, String) -> Unit
) : @Composable
LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        ClassificationItemWithContainer(
            classificationItem = items[index],
            teamId = teamId,
            onClickTeamStatSingle = onClickTeamStat
        )
    }
}
