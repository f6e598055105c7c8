/*
 * Renders the classification list for one team, showing the legend only when enabled; row clicks
 * go to a callback that ignores all three of its arguments.
 */
package app.peltarel.classification

import androidx.compose.runtime.Composable
import standing.ClassificationInfo
import ui.classification.ShowClassificationList

@Composable
fun CompetitionLeagueDrawer(
    classification: ClassificationInfo,
    teamId: String,
    enabled: Boolean
) {
    ShowClassificationList(
        classificationInfo = classification,
        teamId = teamId,
        showLegend = enabled
    ) { _, _, _ ->

    }
}
