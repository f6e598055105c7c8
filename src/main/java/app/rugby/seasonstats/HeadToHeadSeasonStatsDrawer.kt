/*
 * Composes a head-to-head season-stats panel with a title, the two teams' image-and-name row, and
 * then bar, pie-chart and card sub-modules. All three sub-modules receive the same two stats
 * objects. Each sub-module reports through its own callback whether it has something to show, and
 * that callback writes one of three remembered flags. When all three flags are false, the drawer
 * emits nothing and passes false up through its own showModule.
 */
package app.rugby.seasonstats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.components.RowWithImageAndTextVsTextAndImage
import com.weldaria.maker.common.R
import ui.theme.spacings
import ui.theme.getColors
import ui.theme.typography

@Composable
fun HeadToHeadSeasonStatsDrawer(
    modifier: Modifier = Modifier,
    leftImage: String,
    rightImage: String,
    leftText: String,
    rightText: String,
    leftStats: Any,
    rightStats: Any,
    colors: Pair<String, String>,
    showModule: (Boolean) -> Unit,
) {
    // Track the actual visibility of sub-modules
    val barsVisible = remember(leftStats, rightStats) { mutableStateOf(true) }
    // All three flags start true so every sub-module is composed at least once. New stats reset
    // them to true; otherwise only the callbacks passed to them below set a flag.
    val piesVisible = remember(leftStats, rightStats) { mutableStateOf(true) }
    val cardsVisible = remember(leftStats, rightStats) { mutableStateOf(true) }

    // The flags are Compose state read here, so a write from a child callback recomposes this
    // function and re-runs the check. For example, bars false, pies false and cards true still
    // draws the panel, and only three falses take this branch.
    if (!(barsVisible.value || piesVisible.value || cardsVisible.value)) {
        showModule(false)
    } else {
        // The Spacer is outside the Column but inside the else branch, so the gap above the panel
        // is dropped together with the panel when nothing is shown.
        Spacer(modifier = Modifier.height(spacings.medium))
        Column(
            modifier =
                modifier
                    .background(getColors().surface.primary)
                    .padding(spacings.medium),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.rugby_season_stats),
                color = getColors().text.primary,
                style = typography.bodyLarge,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            RowWithImageAndTextVsTextAndImage(
                modifier = Modifier.padding(vertical = spacings.medium),
                leftImage = leftImage,
                leftText = leftText,
                rightImage = rightImage,
                rightText = rightText,
            )
            // The colour pair goes to displayBars as its percents argument. The pie charts below
            // receive the same pair as colors.
            displayBars(
                statsTeamHome = leftStats,
                statsTeamAway = rightStats,
                percents = colors,
                showModule = { show -> barsVisible.value = show },
            )
            // This calls showModule(false) and emits nothing when none of scrums, maul or ruck has
            // all four of its values, which sets piesVisible to false.
            HeadToHeadSeasonStatsPieCharts(
                leftStats = leftStats,
                rightStats = rightStats,
                colors = colors,
                showModule = { show -> piesVisible.value = show },
            )
            displayCards(
                statsTeamHome = leftStats,
                statsTeamAway = rightStats,
                showModule = { show -> cardsVisible.value = show },
            )
        }
    }
}
