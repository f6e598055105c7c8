/*
 * Picks a horizontal classification layout from the card style: A shows the list view, C a version
 * with a container, and D a version without one that is laid out using the grid configuration. Any
 * other style renders nothing. Only the A branch uses showLegend, and only the D branch uses
 * gridConfig.
 */
package ui.classification

import androidx.compose.runtime.Composable
import app.carousel.state.GridConfig
import classification.horizontal.ClassificationWithContainer
import classification.horizontal.ClassificationWithoutContainer
import standing.ClassificationInfo
import standing.StandingCardStyle

@Composable
fun ShowClassificationHorizontal(
    classificationInfo: ClassificationInfo,
    teamId: String,
    showLegend: Boolean,
    classificationVariant: StandingCardStyle,
    gridConfig: GridConfig,
    onClickTeamStatSingle: (String, String, String) -> Unit
) {
    when (classificationVariant) {
        StandingCardStyle.A -> {
            ShowClassificationList(classificationInfo, teamId, showLegend, onClickTeamStatSingle)
        }

        StandingCardStyle.C -> {
            ClassificationWithContainer(classificationInfo, teamId, onClickTeamStatSingle)
        }

        StandingCardStyle.D -> {
            ClassificationWithoutContainer(classificationInfo, teamId, gridConfig, onClickTeamStatSingle)
        }
        else -> {}
    }

}
