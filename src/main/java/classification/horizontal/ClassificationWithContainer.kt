/*
 * Shows a classification's entries as a horizontally scrolling row of contained items, and scrolls
 * that row once to the given team's entry. Each item gets the team id and click callback
 * unchanged.
 */
package classification.horizontal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import kotlinx.coroutines.launch
import standing.ClassificationInfo
import ui.theme.spacings

@Composable
fun ClassificationWithContainer(
  classificationInfo: ClassificationInfo,
  teamId: String,
  onClickTeamStatSingle: (String, String, String) -> Unit,
) {
  val data = classificationInfo.data
  val state = rememberLazyListState()
  val coroutineScope = rememberCoroutineScope()
  // Scroll offset taken from the screen width, e.g. a 400 dp screen gives 400 / 1.4 = 285.7,
  // truncated to 285.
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
      ClassificationItemWithContainer(
        item,
        teamId,
        onClickTeamStatSingle,
      )
    }
  }
  // The constant key means this runs once on entering composition, so later changes to teamId or
  // data do not scroll again. A team that is not found gives -1, which takeIf turns into null, so
  // nothing scrolls.
  LaunchedEffect("scroll") {
    coroutineScope.launch {
      if (data.isNotEmpty()) {
        val index = data.indexOfFirst { it.team.id == teamId }.takeIf { it >= 0 }
        if (index != null) {
          state.animateScrollToItem(
            index,
            -offset,
          )
        }
      }
    }
  }
}
