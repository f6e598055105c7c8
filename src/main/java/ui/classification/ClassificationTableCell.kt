/*
 * Emits one row's six stat cells in a fixed order: points, played, won, drawn, lost, goal
 * difference. Each cell gets the caller's modifier with the given height, plus the item and
 * teamId.
 */
package ui.classification

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.mapping8.formatFloatValue
import standing.ClassificationItem
import ui.theme.Theme

@Composable
fun ClassificationTableCell(
    item: ClassificationItem,
    height: Dp,
    modifier: Modifier,
    teamId: String
) {
    // Points is the only cell given an explicit style, title50, and formatted through
    // formatFloatValue. The other cells show plain toString text.
    TableCell(formatFloatValue(item.points), Theme.typography.title50, modifier.height(height), item, teamId)
    TableCell(text = item.played.toString(), modifier = modifier.height(height), item = item, teamId = teamId)
    TableCell(text = item.won.toString(), modifier = modifier.height(height), item = item, teamId = teamId)
    TableCell(text = item.drawn.toString(), modifier = modifier.height(height), item = item, teamId = teamId)
    TableCell(text = item.lost.toString(), modifier = modifier.height(height), item = item, teamId = teamId)
    TableCell(text = item.goalDifference.toString(), modifier = modifier.height(height), item = item, teamId = teamId)
}
