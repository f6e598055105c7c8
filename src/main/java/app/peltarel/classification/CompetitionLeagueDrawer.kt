package app.peltarel.classification

import androidx.compose.runtime.Composable
import standing.ClassificationInfo
import ui.classification.showClassificationList

@Composable
fun CompetitionLeagueDrawer(
    classification: ClassificationInfo,
    teamId: String,
    enabled: Boolean
) {
    // The row callback ignores all three arguments, so selecting an entry does nothing here.
    showClassificationList(
        classification = classification,
        teamId = teamId,
        enabled = enabled
    ) { _, _, _ ->

    }
}
