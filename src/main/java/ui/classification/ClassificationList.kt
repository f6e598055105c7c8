/*
 * Draws a league standings table with Jetpack Compose: a fixed header row, one row per
 * ClassificationItem with a divider under each, and an optional legend. ShowClassificationList
 * stacks these in order, calling createHeaderTable, then ClassificationItemDrawer for each entry
 * of classificationInfo.data in list order, then createLegend. All colours come from
 * classificationColors, and several are force-unwrapped with !!, so a null colour there throws
 * during composition. Legend swatch colours are caption strings parsed with
 * android.graphics.Color.parseColor, so each non-empty caption colour must be in a format that
 * parser accepts.
 */
package ui.classification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowColumn
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import com.weldaria.maker.common.R
import ui.theme.Theme
import ui.theme.classification.classificationColors
import forms.backgroundColor
import standing.ClassificationInfo
import standing.ClassificationItem

/**
 * teamId and onClickTeamStatSingle are not used here; they are passed unchanged to every row
 * drawer, and showLegend is passed only to createLegend.
 */
@Composable
fun ShowClassificationList(classificationInfo: ClassificationInfo, teamId: String,
                           showLegend: Boolean,
                           onClickTeamStatSingle: (params: String, text: String, url: String) -> Unit) {
    Column(
    ) {
        createHeaderTable()
        Divider(
            color = classificationColors.headerDividerColor!!
        )

        Column(
            modifier = Modifier.fillMaxHeight()
        ) {
            val classificationInfoData = classificationInfo.data
            FlowColumn(
                modifier = Modifier.fillMaxWidth(),
                mainAxisSize = SizeMode.Expand,
                mainAxisAlignment = MainAxisAlignment.Start,
                crossAxisAlignment = FlowCrossAxisAlignment.Start
            ) {
                for (classificationItem in classificationInfoData) {
                    // The row height of 47.dp matches the header height set in createHeaderTable.
                    // Every row, including the last, gets its own divider below it.
                    ClassificationItemDrawer(classificationItem, 47.dp, teamId, onClickTeamStatSingle)
                    Divider(
                        color = classificationColors.itemDividerColor!!
                    )
                }
                // The legend is placed inside the same FlowColumn, so it comes after the last
                // row's divider. When showLegend is false, createLegend emits nothing.
                createLegend(classificationInfoData, showLegend)
            }
        }
    }
}

/**
 * The 7.dp padding is chained after the caller's modifier, so it adds to any weight or padding the
 * caller passes. maxLines = 1 keeps the header row a single line high.
 */
@Composable
fun TableElementHeader(text: String, textStyle: TextStyle, modifier: Modifier = Modifier) {
    val colors = classificationColors
    val textColor = colors.tableElementHeaderColor!!
    Text(
        modifier = modifier.padding(7.dp),
        text = text, color = textColor, fontSize = 14.sp, maxLines = 1, style = textStyle
    )
}

@Composable
fun createHeaderTable() {

    val modifier = Modifier.fillMaxWidth()

    val colors = classificationColors

    val backgroundColor = colors.headerBackgroundColor

    // The column weights are club 4, points 1.1 and five stat columns at 0.9 each, 9.6 in total.
    // The club column therefore gets 4/9.6, about 41.7% of the width.
    Row(
        modifier = modifier.backgroundColor(backgroundColor).height(47.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Modifier.weight is only available inside RowScope, which is why these modifiers are
        // built in the Row body. The club label gets 25.dp of start padding plus the 7.dp added by
        // TableElementHeader.
        TableElementHeader(stringResource(R.string.club),
            Theme.typography.title40, modifier = Modifier.weight((4f)).padding(start = 25.dp))

        TableElementHeader(stringResource(R.string.pts_table),
            Theme.typography.title50, modifier = Modifier.weight((1.1f)))

        TableElementHeader(stringResource(R.string.pj_table),
            Theme.typography.body20, modifier = Modifier.weight((0.9f)))

        TableElementHeader(stringResource(R.string.pg_table),
            Theme.typography.body20, modifier = Modifier.weight((0.9f)))

        TableElementHeader(stringResource(R.string.pe_table),
            Theme.typography.body20, modifier = Modifier.weight((0.9f)))

        TableElementHeader(stringResource(R.string.pp_table),
            Theme.typography.body20, modifier = Modifier.weight((0.9f)))

        TableElementHeader(stringResource(R.string.goal_difference_table),
            Theme.typography.body20, modifier = Modifier.weight((0.9f)))
    }
}

@Composable
fun createLegend(classificationInfoDataSorted: List<ClassificationItem>, showLegend: Boolean){
    if(showLegend){

        val colors = classificationColors

        val backgroundColor = colors.legendBackgroundColor

        // The map is rebuilt from the list on every composition. mutableMapOf keeps insertion
        // order, so entries appear in the order their captions first occur.
        var listLegendMap = mutableMapOf<String, String>()

        val modifier = Modifier.fillMaxWidth()

        val spacings = Theme.spacings

        Box(modifier = modifier.backgroundColor(backgroundColor).padding(spacings.size40)) {

            Column() {

                Row() {

                    // One legend entry per distinct caption colour, keyed by caption name
                    for (classificationItemOrdered in classificationInfoDataSorted) {
                        // An item is skipped whenever its caption name or colour is empty. The
                        // first qualifying item starts the map, and the check below then sees its
                        // colour already present, so it is not added twice.
                        if (listLegendMap.isEmpty() && classificationItemOrdered.caption.name.isNotEmpty() && classificationItemOrdered.caption.color.isNotEmpty()) {
                            listLegendMap.put(
                                classificationItemOrdered.caption.name,
                                classificationItemOrdered.caption.color
                            )
                        }
                        // A colour already in the map is not added again, so there is one entry
                        // per distinct colour. Because the key is the name, a new colour under an
                        // existing name replaces that entry's colour and keeps its position. For
                        // example, (A,#F00),(A,#F00),(B,#00F) gives {A:#F00, B:#00F}, while
                        // (A,#F00),(A,#0F0) gives {A:#0F0}.
                        if (!listLegendMap.containsValue(classificationItemOrdered.caption.color) && classificationItemOrdered.caption.name.isNotEmpty() &&
                            classificationItemOrdered.caption.color.isNotEmpty()
                        ) {
                            listLegendMap.put(
                                classificationItemOrdered.caption.name,
                                classificationItemOrdered.caption.color
                            )
                        }
                    }

                    // Each entry is drawn as a 2.dp by 20.dp colour bar followed by its caption
                    // name, and all entries share this one Row.
                    for (legend in listLegendMap) {
                        Box(
                            modifier = Modifier
                                .background(
                                    color = Color(
                                        android.graphics.Color.parseColor(
                                            legend.value
                                        )
                                    )
                                )
                                .height(20.dp)
                                .width(2.dp)
                        )
                        elementLegend(legend.key, modifier = Modifier.padding(start = 8.dp, end = 8.dp))
                    }
                }

                // The fixed legend rows that follow explain the stat abbreviations, two labels per
                // row and the last label on its own.
                Row(modifier = Modifier.padding(top =8.dp)) {

                    elementLegend(
                        stringResource(R.string.games_played_legend),
                        modifier = Modifier.padding(end = 16.dp)
                    )

                    elementLegend(
                        stringResource(R.string.won_games_legend),
                        modifier = Modifier.padding(end = 16.dp)
                    )
                }

                Row(modifier = Modifier.padding(top =8.dp)) {

                    elementLegend(
                        stringResource(R.string.drawn_games_legend),
                        modifier = Modifier.padding(end = 16.dp)
                    )

                    elementLegend(
                        stringResource(R.string.lose_games_legend),
                        modifier = Modifier.padding(end = 16.dp)
                    )
                }

                Row(modifier = Modifier.padding(top =8.dp)) {
                    elementLegend(
                        stringResource(R.string.goal_difference_legend),
                        modifier = Modifier.padding(end = 16.dp)
                    )
                }
            }
        }
    }
}

/**
 * The caller supplies the spacing; this function adds only a single-line body10 style and the
 * legend text colour.
 */
@Composable
fun elementLegend(text: String, modifier: Modifier) {

    val colors = classificationColors

    val labelColor = colors.legendElementColor!!

    Text(
        modifier = modifier,
        text = text, color = labelColor,
        maxLines = 1,
       style = Theme.typography.body10
    )
}
