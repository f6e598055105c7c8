package ui.classification

import androidx.compose.runtime.Composable
import app.carousel.state.GridConfig
import classification.horizontal.classificationWithContainer
import classification.horizontal.classificationWithoutContainer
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
    // Styles other than these three render nothing. Only LIST uses showLegend, and only
    // WITHOUT_CONTAINER uses gridConfig.
    when (classificationVariant) {
        StandingCardStyle.LIST -> {
            showClassificationList(classificationInfo, teamId, showLegend, onClickTeamStatSingle)
        }

        StandingCardStyle.WITH_CONTAINER -> {
            classificationWithContainer(classificationInfo, teamId, onClickTeamStatSingle)
        }

        StandingCardStyle.WITHOUT_CONTAINER -> {
            classificationWithoutContainer(classificationInfo, teamId, gridConfig, onClickTeamStatSingle)
        }
        else -> {}
    }

}
