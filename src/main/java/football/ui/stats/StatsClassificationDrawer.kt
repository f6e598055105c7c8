/*
 * Draws a card with a league-table title that shows a slice of the table around one team, plus a
 * link that opens the whole table. The single composable reads a view-model UI state whose
 * classification is an Either. Only a Right holding a non-empty table gets rows, which are cut to
 * a window whose size depends on the stats variant. A remembered expand flag chooses between that
 * window, shown in a fixed-height box, and the full table, and nothing here sets it back to false.
 * A progress bar follows whenever the state reports loading.
 */
package football.ui.stats

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.ColorHelper
import ui.classification.ShowClassificationList
import androidx.compose.foundation.BorderStroke
import ads.AppColors
import com.weldaria.maker.common.R
import app.ui.components.CustomCard
import app.ui.components.ProgressBarModule
import app.either.Either
import kotlin.math.max
import kotlin.math.min
import standing.ClassificationInfo
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography
import app.standings.StandingsStatsVariant

/**
 * teamId chooses which row the window centres on and is also handed to ShowClassificationList,
 * along with onClickTeamStatSingle, which receives row clicks unchanged.
 */
@Composable
fun StatsClassificationDrawer(
    uiState: StatsViewModel.UiStateClassification?,
    teamId: String,
    statsVariant: StandingsStatsVariant,
    onClickTeamStatSingle: (String, String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn while the classification failed to load
    if (
        uiState == null
        || uiState.classificationInfo == null
        || uiState.classificationInfo !is Either.Left
    ) {
        // Kept across recompositions, so once a click on the full-table link or a table too short
        // for the window sets it, the full list stays shown; it starts false each time the
        // composable enters composition.
        var expand by remember { mutableStateOf(false) }

        // The outer card fills the width and height allowed by modifier, with 8 dp of padding
        // above and below and none at the sides.
        CustomCard.customCard(
            modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(vertical = 8.dp, horizontal = 0.dp),
            shape = RoundedCornerShape(getObjectStyle().shape.medium),
            border = BorderStroke(1.dp, AppColors.outline),
            colors = CardDefaults.cardColors(containerColor = AppColors.card)
        ) {
            Column(
                Modifier.fillMaxWidth()
            ) {
                // The title is drawn whenever the card is, even when uiState is null.
                Text(
                    stringResource(R.string.classification),
                    Modifier.padding(16.dp),
                    color = ColorHelper.textColor(),
                    style = getTypography().bodyLarge
                )
                // With a null uiState only the title appears; otherwise the table and the loading
                // bar are considered below.
                uiState?.let {
                    // A null classificationInfo fails this check and skips the table, leaving at
                    // most the progress bar under the title.
                    if (uiState.classificationInfo is Either.Right) {
                        // A Right holding null or an empty table draws nothing below the title.
                        uiState.classificationInfo.value?.takeIf { it.data.isNotEmpty() }?.let { classificationInfo ->
                            val loeDp: Dp
                            val classificationInfoFiltered: ClassificationInfo
                            // Rows in their given order; positions in this list set the bounds of
                            // the window cut below.
                            val classificationItemsData = classificationInfo.data
                            // Last row of the team, falling back to the first row
                            var teamItem = classificationItemsData.first()
                            for (item in classificationItemsData) {
                                if (item.team.id == teamId) {
                                    teamItem = item
                                }
                            }
                            // Each variant fixes how many rows the collapsed window holds and the
                            // height of its box: B gives 5 rows in 282 dp, C gives 3 in 188 dp,
                            // and any other gives 6 in 340 dp.
                            when (statsVariant) {
                                StandingsStatsVariant.B -> {
                                    // Clamps the team's index so the 5-row window from loIndex - 2
                                    // to loIndex + 2 stays inside the table. With 20 rows, index 0
                                    // is raised to 2 and gives rows 0 to 4, index 10 gives rows 8
                                    // to 12, and index 19 is cut to 17 and gives rows 15 to 19.
                                    val loIndex = max(
                                        min(
                                            classificationItemsData.indexOf(teamItem),
                                            classificationItemsData.size - 3
                                        ), 2
                                    )
                                    loeDp = 282.dp
                                    // With exactly 5 rows every index clamps to loIndex 2, so the
                                    // window is the whole table; below 5 no window fits and the
                                    // flag switches to the full list.
                                    if (classificationItemsData.size >= 5) {
                                        val items = classificationItemsData.subList(
                                            loIndex - 2,
                                            loIndex + 3,
                                        )
                                        classificationInfoFiltered =
                                            ClassificationInfo(5, items)
                                    } else {
                                        expand = true
                                        classificationInfoFiltered = ClassificationInfo(
                                            5,
                                            classificationItemsData.subList(
                                                0,
                                                classificationItemsData.size
                                            )

                                        )
                                    }
                                }

                                StandingsStatsVariant.C -> {
                                    // The same clamping for a 3-row window centred on the team:
                                    // with 20 rows, index 0 is raised to 1 and gives rows 0 to 2,
                                    // and index 19 is cut to 18 and gives rows 17 to 19.
                                    val loIndex = max(
                                        min(
                                            classificationItemsData.indexOf(teamItem),
                                            classificationItemsData.size - 2
                                        ), 1
                                    )
                                    loeDp = 188.dp
                                    // Tables with fewer than 3 rows cannot fill the window, so the
                                    // flag is set and the full list is drawn instead.
                                    if (classificationItemsData.size >= 3) {
                                        val items = classificationItemsData.subList(
                                            loIndex - 1,
                                            loIndex + 2,
                                        )
                                        classificationInfoFiltered =
                                            ClassificationInfo(3, items)
                                    } else {
                                        expand = true
                                        classificationInfoFiltered = ClassificationInfo(
                                            3,
                                            classificationItemsData.subList(
                                                0,
                                                classificationItemsData.size
                                            )
                                        )
                                    }
                                }

                                else -> {
                                    // The 6-row window runs from loIndex - 3 to loIndex + 2, so it
                                    // holds three rows above the team and two below. With 20 rows,
                                    // index 0 is raised to 3 and gives rows 0 to 5, index 10 gives
                                    // rows 7 to 12, and index 19 is cut to 17 and gives rows 14 to
                                    // 19.
                                    val loIndex = max(
                                        min(
                                            classificationItemsData.indexOf(teamItem),
                                            classificationItemsData.size - 3
                                        ), 3
                                    )
                                    loeDp = 340.dp
                                    // With exactly 6 rows, size - 3 and the floor of 3 meet, so
                                    // every index yields the whole table; with fewer, the flag
                                    // switches to the full list.
                                    if (classificationItemsData.size >= 6) {
                                        val items = classificationItemsData.subList(
                                            loIndex - 3,
                                            loIndex + 3,
                                        )
                                        classificationInfoFiltered =
                                            ClassificationInfo(6, items)
                                    } else {
                                        expand = true
                                        classificationInfoFiltered = ClassificationInfo(
                                            5,
                                            classificationItemsData.subList(
                                                0,
                                                classificationItemsData.size
                                            )
                                        )
                                    }
                                }
                            }
                            // While collapsed, the filtered window sits in a box of the height
                            // chosen above, followed by a 50 dp strip holding the full-table link.
                            if (!expand) {
                                Column(
                                    modifier = Modifier
                                ) {
                                    // The fixed height keeps the collapsed card the same size
                                    // wherever the team's window falls.
                                    Column(
                                        modifier = Modifier
                                            .height(loeDp)
                                    ) {
                                        ShowClassificationList(
                                            classificationInfoFiltered,
                                            teamId,
                                            false,
                                            onClickTeamStatSingle,
                                        )
                                    }
                                    Column(
                                        modifier = Modifier.fillMaxWidth()
                                            .height(50.dp),
                                        verticalArrangement = Arrangement.spacedBy(
                                            0.dp,
                                            Alignment.Top
                                        ),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        Text(
                                            stringResource(R.string.show_full_table),
                                            modifier = Modifier
                                                .padding(vertical = 16.dp)
                                                .clickable {
                                                    // Writing the remembered flag recomposes this card
                                                    // with the whole table, and nothing in this
                                                    // composable collapses it again.
                                                    expand = true
                                                },
                                            color = getColors().content.onSurface,
                                            style = getTypography().labelLarge,
                                            textAlign = TextAlign.Center,
                                        )
                                    }
                                }
                            } else {
                                // Expanded mode passes the complete classificationInfo rather than
                                // the filtered window, so every row is listed.
                                ShowClassificationList(classificationInfo, teamId, false, onClickTeamStatSingle)
                            }
                        }
                    }
                    // The bar is drawn after the table whenever loading is true. It is also drawn
                    // alone under the title when no table is shown, as with a null or empty Right.
                    if (uiState.loading) {
                        ProgressBarModule()
                    }
                }
            }
        }
    }
}
