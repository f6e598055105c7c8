/*
 * Picks the horizontal classification layout for the chosen card style and forwards the
 * classification data, team id and click callback to it.
 */
package ui.classification.competition

import androidx.compose.runtime.Composable
import app.carousel.params.StandingCardStyle
import app.carousel.state.GridConfig
import classification.horizontal.ClassificationWithContainer
import classification.horizontal.ClassificationWithoutContainer
import standing.ClassificationInfo
import ui.classification.ShowClassificationList

@Composable
fun ShowClassificationCompetitionHorizontal(
    classificationInfo: ClassificationInfo,
    teamId: String,
    showLegend: Boolean,
    classificationCompetitionVariant: StandingCardStyle,
    gridConfig: GridConfig,
    onClickTeamStatSingle: (String, String, String) -> Unit,
) {

    // Only styles A, C and D have a layout. Only A uses showLegend and only D receives gridConfig,
    // so those parameters are ignored for the other styles.
    when (classificationCompetitionVariant) {
        StandingCardStyle.A -> {
            // A module whose design key matches no style falls back to A in the screen and lands
            // in this branch.
            ShowClassificationList(classificationInfo, teamId, showLegend, onClickTeamStatSingle)
        }

        StandingCardStyle.C -> {
            ClassificationWithContainer(classificationInfo, teamId, onClickTeamStatSingle)
        }

        StandingCardStyle.D -> {
            ClassificationWithoutContainer(classificationInfo, teamId, gridConfig, onClickTeamStatSingle)
        }

        // Other styles render nothing here
        else -> {

        }
    }
}
