/*
 * Builds a rugby top-10 screen inside a module header: a vertically scrolling column holds a
 * sideways-scrolling row of statistic chips, with the drawer content below it. A remembered
 * selection starts at total points. Tapping a chip writes that chip's category into the selection,
 * and recomposition then marks only the matching chip as selected.
 */
package do_.top10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.unit.dp
import app.carousel.state.ButtonHeaderPosition
import app.carousel.state.ModuleHeaderModel
import app.football.model.Image
import app.football.model.Sponsor
import app.moduleheader.ModuleHeaderFooter
import app.ui.components.GenericChip
import ui.theme.Theme

@Composable
fun RugbyTop10Screen(itemClicked: (String, String) -> Unit) {

    // Wrapped in remember so the chosen category survives recomposition, and reads of its value
    // make the chip row recompose when it changes.
    val selectedStat = remember { mutableStateOf(StatCategory.TOTAL_POINTS) }

    // Sample sponsors; the list is built but not shown by this screen
    val sponsors =
        listOf(
            Sponsor("1", "name", "url", Image.ImageSample.sample(), emptyList(), emptyList()),
            Sponsor("1", "name", "url", Image.ImageSample.sample(), emptyList(), emptyList()),
        )

    // The header model carries only a title. All three button slots are null, the trailing
    // positional argument is null, and buttonAction is an empty lambda.
    ModuleHeaderFooter(
        moduleHeaderModel =
        ModuleHeaderModel(
            title = "Top 10 - Players - Teams",
            buttonHeader = null,
            buttonTop = null,
            buttonBottom = null,
            position = ButtonHeaderPosition.TOP,
            null,
        ),
        buttonAction = {},
        isVisible = true,
    ) {
        // This scroll state is separate from the chip row's horizontal one, so the chips and the
        // drawer scroll up and down together.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(Theme.spacings.size40)
                        // The chip row scrolls sideways.
                        .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The chips follow this fixed list order, which is the same as the enum's
                // declaration order, giving one chip for each of the twelve categories.
                for (stat in listOf(
                    StatCategory.TOTAL_POINTS,
                    StatCategory.TRIES_SCORED,
                    StatCategory.METRES_GAINED,
                    StatCategory.OFFLOADS,
                    StatCategory.SUCCESSFULL_CONVERSIONS,
                    StatCategory.TRY_ASSITS,
                    StatCategory.SUCCESSFULL_TACKLES,
                    StatCategory.BREAKDOWN_STEALS,
                    StatCategory.DEFENDERS_BEATEN,
                    StatCategory.CARRIES,
                    StatCategory.MINUTES_PLAYED,
                    StatCategory.TOTAL_PASSES,
                )) {
                    // Each chip shows its category's label and is selected only when its category
                    // equals the current selection, so one chip is selected at a time. For
                    // example, tapping Offloads sets the state to OFFLOADS, and on the next
                    // recomposition the Total points chip is no longer selected.
                    GenericChip(
                        onClickChip = {
                            selectedStat.value = stat
                        },
                        textChip = stat.getValue(),
                        selected = stat == selectedStat.value,
                    )
                }
            }

            // RugbyTop10Drawer is called with no arguments. It sits below the chips inside the same vertical
            // scroll.
            RugbyTop10Drawer()
        }
    }
}
