/*
 * Builds a rugby season block comparing yellow and red card totals for the home and away teams.
 * Each count is read by key through getStatValue and counts as present only when it is a finite
 * float for both sides. Each present card type gets its own DisplayCardsStatsDrawer row with
 * matching card images. A divider separates the rows only when both are shown. If neither type is
 * present, the caller's showModule callback receives false instead.
 */
package app.rugby.seasonstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.stats.cards.DisplayCardsStatsDrawer
import app.ui.utils.StatsUtils.getStatValue
import app.ui.utils.StatsUtils.isFiniteFloat
import com.weldaria.maker.common.R
import ui.theme.spacings

// Shows the yellow and red card stats, or hides the module when neither is available for both teams
@Composable
fun displayCards(
    modifier: Modifier = Modifier,
    statsTeamHome: Any,
    statsTeamAway: Any,
    showModule: (Boolean) -> Unit,
) {
    val yellowCardsA = getStatValue(statsTeamHome, "yellowCards")
    val yellowCardsB = getStatValue(statsTeamAway, "yellowCards")

    // Red cards are read from the totalRedCards key rather than a redCards key.
    val redCardsA = getStatValue(statsTeamHome, "totalRedCards")
    val redCardsB = getStatValue(statsTeamAway, "totalRedCards")

    // Presence is decided per card type: a yellow count finite for home but not for away drops the
    // yellow row, while red cards can still show.
    val hasYellowCards = isFiniteFloat(yellowCardsA) && isFiniteFloat(yellowCardsB)
    val hasRedCards = isFiniteFloat(redCardsA) && isFiniteFloat(redCardsB)

    if (hasYellowCards || hasRedCards) {
        // The section spacer is inside this branch, so a hidden module leaves no gap.
        Spacer(Modifier.height(spacings.sectionSpacing))
        Column(
            modifier = modifier.padding(vertical = spacings.contentSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (hasYellowCards) {
                DisplayCardsStatsDrawer(
                    labelRes = R.string.yellow_cards,
                    leftValue = yellowCardsA,
                    rightValue = yellowCardsB,
                    leftImageRes = R.drawable.yellow_card,
                    rightImageRes = R.drawable.yellow_card,
                )
            }
            // The divider needs both rows; with only one card type shown there is nothing to
            // separate.
            if (hasYellowCards && hasRedCards) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = spacings.contentSpacing),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant,
                )
            }
            if (hasRedCards) {
                DisplayCardsStatsDrawer(
                    labelRes = R.string.red_cards,
                    leftValue = redCardsA,
                    rightValue = redCardsB,
                    leftImageRes = R.drawable.red_card,
                    rightImageRes = R.drawable.red_card,
                )
            }
        }
    } else {
        // Neither card type passed, so the callback is the only output.
        showModule(false)
    }
}
