/*
 * Renders a card of six passing statistics, all read from the team's own stats in
 * garroZa.teamStats.stats. Each row is a rowGoalTableGarroZa call with a localised label and the
 * value looked up by its key. The hex text colour is passed through as a raw string rather than
 * converted here. The four count rows come first, followed by the two accuracy rows.
 */
package app.ui.garroza2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.stats.GarroZa
import ui.theme.AppTheme
import com.weldaria.maker.common.R

@Composable
fun displayGarroZaTeamPlay(
    modifier: Modifier,
    garroZa: GarroZa,
    hexTextColor: String?
) {
    // Only the team's own stats are read here; unlike the competition-average card, no competition
    // or standings data is used.
    val stats = garroZa.teamStats.stats

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        headerGarroZa(stringResource(R.string.team_play))
        Column(
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            rowGoalTableGarroZa(
                stringResource(R.string.total_passes),
                getStatValue(stats, "totalPasses"),
                textColor = hexTextColor
            )
            rowGoalTableGarroZa(
                stringResource(R.string.good_passes),
                getStatValue(stats, "totalSuccessfulPasses"),
                textColor = hexTextColor
            )
            rowGoalTableGarroZa(
                stringResource(R.string.short_ok),
                getStatValue(stats, "successfulShortPasses"),
                textColor = hexTextColor
            )
            rowGoalTableGarroZa(
                stringResource(R.string.long_ok),
                getStatValue(stats, "successfulLongPasses"),
                textColor = hexTextColor
            )
            // Only the two accuracy rows set isPercentage; the count rows above leave it at its
            // default.
            rowGoalTableGarroZa(
                stringResource(R.string.passing_accuracy),
                getStatValue(stats, "passingAccuracy"),
                isPercentage = true, textColor = hexTextColor
            )
            // This is the only row that sets hideDivider, marking it as the last entry in the
            // list.
            rowGoalTableGarroZa(
                stringResource(R.string.long_pass_accuracy),
                getStatValue(stats, "longPassAccuracy"),
                isPercentage = true, hideDivider = true,
                textColor = hexTextColor
            )
        }
    }
}
