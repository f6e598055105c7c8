/*
 * Shows a classification's entries as a horizontal row of items without containers, draws a thin
 * vertical divider before most entries, and scrolls once to the given team's entry. The divider
 * and the item text both use the color from resolveTextColor for the grid configuration. When that
 * color is null, the divider falls back to the theme outline color.
 */
package classification.horizontal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.carousel.state.GridConfig
import app.ui.utils.resolveTextColor
import kotlinx.coroutines.launch
import standing.ClassificationInfo
import ui.theme.AppTheme
import ui.theme.spacings

@Composable
fun ClassificationWithoutContainer(
  classificationInfo: ClassificationInfo,
  teamId: String,
  gridConfig: GridConfig,
  onClickTeamStatSingle: (String, String, String) -> Unit,
) {
  val data = classificationInfo.data
  val state = rememberLazyListState()
  val coroutineScope = rememberCoroutineScope()
  // Same width-based offset as the contained row, e.g. a 400 dp screen gives 285.
  val offset = (LocalConfiguration.current.screenWidthDp / 1.4).toInt()
  LazyRow(
    state = state,
    contentPadding = spacings.horizontalPadding.let {
      PaddingValues(
        horizontal = it,
      )
    },
    horizontalArrangement = Arrangement.spacedBy(spacings.itemSpacing),
  ) {
    items(data) { item ->
      val team = item.team
      val isSelected = team.id == teamId
      // Compared by equality, so any item equal to the first or last entry is also treated as
      // first or last.
      val isFirst = item == data.first()
      val isLast = item == data.last()
      // True when this item directly follows the selected team
      val isAfterSelected = data.indexOfFirst { it.team.id == teamId }
        .let { it >= 0 && it < data.lastIndex && data[it + 1].team.id == team.id }
      // Remove the divider before the last item as well
      if (!isSelected && !isFirst && !isLast && isAfterSelected.not()) {
        // The divider is 1 dp wide and 0.4 of the screen width tall, e.g. 160 dp on a 400 dp
        // screen.
        Box(
          modifier = Modifier
            .width(1.dp)
            .background(resolveTextColor(gridConfig) ?: AppTheme.LocalColors.current.onBackground.outline)
            .height(LocalConfiguration.current.screenWidthDp.dp * 0.4f),
        )
        // Horizontal padding on an empty Spacer leaves a 16 dp gap between the divider and the
        // item.
        Spacer(modifier = Modifier.padding(horizontal = 8.dp))
      }
      ClassificationItemWithoutContainer(
        item,
        teamId,
        resolveTextColor(gridConfig),
        onClickTeamStatSingle,
      )
    }
  }
  LaunchedEffect("scroll") {
    coroutineScope.launch {
      if (data.isNotEmpty()) {
        val index = data.indexOfFirst { it.team.id == teamId }.takeIf { it >= 0 }
        if (index != null) {
          // The negative offset keeps the selected team away from the leading edge. The constant
          // key means this runs only once each time the row enters composition.
          state.animateScrollToItem(index, -offset)
        }
      }
    }
  }
}
