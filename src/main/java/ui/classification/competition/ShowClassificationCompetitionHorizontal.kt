package ui.classification.competition

import androidx.compose.runtime.Composable
import app.carousel.params.StandingCardStyle
import app.carousel.state.GridConfig
import classification.horizontal.classificationWithContainer
import classification.horizontal.classificationWithoutContainer
import standing.ClassificationInfo
import ui.classification.showClassificationList

@Composable
fun ShowClassificationCompetitionHorizontal(
    classificationInfo: ClassificationInfo,
    teamId: String,
    showLegend: Boolean,
    classificationCompetitionVariant: StandingCardStyle,
    gridConfig: GridConfig,
    onClickTeamStatSingle: (String, String, String) -> Unit,
) {

    // The existing showLegend flag only affects A, and gridConfig only affects D.
    when (classificationCompetitionVariant) {
        StandingCardStyle.A -> {
            // This is the only style that receives showLegend.
            showClassificationList(classificationInfo, teamId, showLegend, onClickTeamStatSingle)
        }

        StandingCardStyle.C -> {
            classificationWithContainer(classificationInfo, teamId, onClickTeamStatSingle)
        }

        StandingCardStyle.D -> {
            // This is the only style that passes gridConfig on to its renderer.
            classificationWithoutContainer(classificationInfo, teamId, gridConfig, onClickTeamStatSingle)
        }

        // Other styles render nothing here
        else -> {

        }
    }
}
