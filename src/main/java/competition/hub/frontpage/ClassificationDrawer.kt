/*
 * Draws the front-page standings block: a module header titled from a string resource, with a
 * full-table button whose page target goes to the caller's onHeaderAction, wrapping a
 * classification list cut down to at most six rows, with notes hidden and team taps ignored.
 */
package competition.hub.frontpage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.carousel.state.ButtonHeaderPosition
import app.carousel.state.ButtonHeader
import app.carousel.state.GridConfig
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.moduleheader.ModuleHeaderFooter
import com.weldaria.maker.common.R
import standing.ClassificationInfo
import ui.classification.showClassificationList

@Composable
fun drawClassification(
    classificationInfo: ClassificationInfo,
    gridConfig: GridConfig,
    onHeaderAction: (PageTarget) -> Unit
) {
    // The button's action is PageTarget.PageIdTarget("", 0), and onHeaderAction is passed in as
    // the header's action handler.
    ModuleHeaderFooter(
        ModuleHeaderModel(
            position = ButtonHeaderPosition.TOP,

            title = stringResource(id = R.string.ch_classification),
            buttonHeader = ButtonHeader(
                text = stringResource(id = R.string.ch_latest_go_full_table),
                action = PageTarget.PageIdTarget("", 0),
                type = "neutral"
            )
        ),
        onHeaderAction,
        true,
        gridConfig = gridConfig
    ) {
        // only the first six rows are shown in the front page
        val classificationInfoBulled = ClassificationInfo(
            total = classificationInfo.total,
            data = classificationInfo.data.take(6)
        )

        // The shortened copy keeps the original total, so with 20 rows the total stays as given
        // while only rows 1 to 6 are drawn; with 4 rows, take(6) returns all 4.
        showClassificationList(
            classificationInfo = classificationInfoBulled,
            imageSize = "",
            showNotes = false,
            onClickTeam = { _, _, _ -> }
        )
    }
}
