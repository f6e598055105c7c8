/*
 * Shows a collapsible card of a player's goal statistics. The values are read from an untyped
 * stats object by key through findStatValue, and the expanded flag is held in local Compose state.
 * The header toggles that flag, and its value drives both the arrow rotation and the visibility
 * animation of the body. The body has a chart with a colour-matched legend for right-foot,
 * left-foot and headed goals, followed by rows for goal ratio, penalties and other goals.
 */
package app.football.stats

import app.ui.garroza2.chartGarroZa
import app.ui.garroza2.legendChartGarroZa
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.components.ExpandableHeader
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme

/**
 * The colors list must hold at least three entries, because each legend entry indexes it by its
 * rank among the three goal types.
 */
@Composable
fun DisplayStatsGoals(
    modifier: Modifier, stats: Any,  colors: List<Color>){
    // The card starts collapsed, and remember keeps the flag across recompositions.
    var expanded by remember { mutableStateOf(false) }

    val rightFootGoals= findStatValue(stats,"rightFootGoals")
    val leftFootGoals= findStatValue(stats,"leftFootGoals")
    val headGoals= findStatValue(stats,"headedGoals")
    val goals= findStatValue(stats,"goals")

    val items = listOf(rightFootGoals,leftFootGoals,headGoals)
    // The values are in highest-first order, and the legend colour lookup below uses the same
    // order as this list.
    val zipped = items.sortedDescending()


    // The keys here are the names the legend lookups search for, not the stat names passed to
    // findStatValue, so headed goals are stored as "headGoals".
    val map = mutableMapOf<String,Float>()
    map["rightFootGoals"]=rightFootGoals
    map["leftFootGoals"]=leftFootGoals
    map["headGoals"]=headGoals
    map.toList()
    // legend colours follow the position of each goal type when ordered by value, highest first
    val sortedEntries = map.entries.sortedByDescending { it.value }


    val themeColors = Theme.colors
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(themeColors.backgroundColor)
            .padding(16.dp)
        ,
        verticalArrangement = Arrangement.Top
    ){
        // The arrow rotation is recomputed from the flag on every recomposition, so it follows
        // each toggle.
        val rotationAngle = getArrowRotationAgree(expanded)
        ExpandableHeader(
            title = stringResource(R.string.goals_stats),
            rotation = rotationAngle
        ) {
            expanded =!expanded
        }

        // Setting targetState to the current flag on each recomposition makes AnimatedVisibility
        // run the enter or exit transition whenever the header flips it.
        val transitionState = getTransitionState(expanded)
        transitionState.targetState = expanded

        AnimatedVisibility(
            visibleState = transitionState,
            modifier = Modifier ,
            enter = getEnterTransition(),
            exit = getExitTransition(),
        ) {
            Column(
                verticalArrangement = Arrangement.Top
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 8.dp,
                            top = 24.dp
                        )
                    ,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The chart gets the sorted values, the palette and the total goal count.
                    chartGarroZa(zipped,colors,findStatValue(stats,"goals"))

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top=16.dp
                            )
                        ,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The rank of this goal type picks its colour. For example, with right 5,
                        // left 2 and head 7, the sorted order is head, right, left, so right foot
                        // gets colors[1]. Equal values keep the insertion order right, left, head,
                        // because the sort is stable. If the key is not found, the first colour is
                        // used.
                        var index =sortedEntries.indexOfFirst { it.key =="rightFootGoals" }
                        if(index==-1)index=0
                        legendChartGarroZa(
                            stringResource(R.string.right_foot),
                            rightFootGoals,percentOf(rightFootGoals,goals),colors[index])

                        index =sortedEntries.indexOfFirst { it.key =="leftFootGoals" }
                        if(index==-1)index=0
                        legendChartGarroZa(
                            stringResource(R.string.left_foot),
                            leftFootGoals,percentOf(leftFootGoals,goals),colors[index])

                        index =sortedEntries.indexOfFirst { it.key =="headGoals" }
                        if(index==-1)index=0
                        legendChartGarroZa(
                            stringResource(R.string.headed),
                            headGoals,percentOf(headGoals,goals),colors[index])

                    }
                }




            //----------------------------- items -------------------------------


            Column(
                modifier= Modifier
                    .padding(
                        top = 36.dp,
                        bottom = 24.dp
                    )
                ,
                verticalArrangement=Arrangement.Top
            ) {
                // The goal ratio row passes goals and games played to percentOf, divides the
                // result by 100, and passes null where the other rows pass a share of total goals.
                rowSimpleTableStatsPlayer(stringResource(R.string.goal_ratio),
                    percentOf(findStatValue(stats,"goals"),findStatValue(stats,"gamesPlayed"))/100f,
                    null,
                    color=colors[0])

                rowSimpleTableStatsPlayer(stringResource(R.string.penalty_kick),
                    findStatValue(stats,"penaltyGoals"),
                    percentOf(findStatValue(stats,"penaltyGoals"),findStatValue(stats,"goals")),
                    color=colors[0])

                // Only this row sets hasIcon. Every row in this table uses the first palette
                // colour.
                rowSimpleTableStatsPlayer(stringResource(R.string.other),
                    findStatValue(stats,"otherGoals"),
                    percentOf(findStatValue(stats,"otherGoals"),findStatValue(stats,"goals")),
                    hasIcon = true,
                    color=colors[0])
            }
            }

        }

    }
}
