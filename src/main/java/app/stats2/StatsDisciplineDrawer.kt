/*
 * Renders a collapsible discipline card that compares home and away fouls received, fouls
 * committed, offsides, yellow cards and red cards. Each value is looked up by key from the untyped
 * stats objects. The card appears only if at least one metric has a finite value for both sides.
 * Clicking the header flips a local flag that drives an animated body. In that body, the foul and
 * offside bars also show a per-match rate based on games played, and each card row appears only
 * when its metric is finite on both sides.
 */
package app.stats2

import ads.AppColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.football.stats.StatsDrawer
import app.stats.cards.displayBarStat
import app.stats.cards.displayCardsStatsDrawer
import app.ui.components.ExpandableHeader
import app.ui.utils.StatsUtils
import app.ui.utils.StatsUtils.isFiniteFloat
import com.weldaria.maker.common.R
import stats.findStatValue
import ui.theme.getSpacings

@Composable
fun StatsDisciplineDrawer(
    modifier: Modifier = Modifier,
    homeStats: Any,
    awayStats: Any,
    colors: Pair<String, String>
) {
    // Starts collapsed whenever the composable enters composition. Because this uses remember
    // rather than rememberSaveable, the open state is not kept across configuration changes.
    var isExpanded by remember { mutableStateOf(false) }
    
    // Every value passes through isFiniteFloat or divideOrNull below, so a missing or non-numeric
    // key does not have to be handled here.
    val homeFoulsDrawn = findStatValue(homeStats, "totalFoulsWon")
    val awayFoulsDrawn = findStatValue(awayStats, "totalFoulsWon")
    val homeFoulsCommited = findStatValue(homeStats, "totalFoulsConceded")
    val awayFoulsCommited = findStatValue(awayStats, "totalFoulsConceded")
    val homeOffsides = findStatValue(homeStats, "offsides")
    val awayOffsides = findStatValue(awayStats, "offsides")
    // Games played is only a divisor for the per-match figures. It plays no part in deciding
    // whether the card is shown.
    val homeGamesPlayed = findStatValue(homeStats, "gamesPlayed")
    val awayGamesPlayed = findStatValue(awayStats, "gamesPlayed")
    val homeYellowCards = findStatValue(homeStats, "yellowCards")
    val awayYellowCards = findStatValue(awayStats, "yellowCards")
    val homeRedCards = findStatValue(homeStats, "totalRedCards")
    val awayRedCards = findStatValue(awayStats, "totalRedCards")
    
    // Each metric counts only when both sides are finite. For example, if home has yellow cards
    // but away has none recorded, that pair does not count, and the card stays hidden unless
    // another pair is complete.
    val hasAnyData = (isFiniteFloat(homeFoulsDrawn) && isFiniteFloat(awayFoulsDrawn)) ||
            (isFiniteFloat(homeFoulsCommited) && isFiniteFloat(awayFoulsCommited)) ||
            (isFiniteFloat(homeOffsides) && isFiniteFloat(awayOffsides)) ||
            (isFiniteFloat(homeYellowCards) && isFiniteFloat(awayYellowCards)) ||
            (isFiniteFloat(homeRedCards) && isFiniteFloat(awayRedCards))
    
    // When no pair qualifies, nothing is emitted at all, not even the header.
    if (hasAnyData) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(AppColors.cardBackground())
                .padding(all = getSpacings().sectionSpacing),
            verticalArrangement = Arrangement.Top
        ) {
            // The arrow rotation and the body visibility both read the same isExpanded flag, so
            // the arrow always matches whether the body is open.
            ExpandableHeader(
                title = stringResource(R.string.discipline),
                rotationAngle = StatsDrawer.arrowRotationAgree(isExpanded),
                onClick = { isExpanded = !isExpanded }
            )
            
            // The target is reassigned on every recomposition so the visibility animation always
            // heads toward the current isExpanded value after a header click.
            val expandTransition = StatsDrawer.transitionState(isExpanded)
            expandTransition.targetState = isExpanded
            
            AnimatedVisibility(
                visibleState = expandTransition,
                enter = StatsDrawer.enterTransition(),
                exit = StatsDrawer.exitTransition()
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = getSpacings().contentSpacing),
                    verticalArrangement = Arrangement.Top
                ) {
                    // These three bar rows are drawn whenever the body is open. They still render
                    // if only the card metrics satisfied hasAnyData, so the bars may hold
                    // non-finite values. The per-match figure is the stat divided by games played:
                    // for example, 24 fouls received over 12 games gives 2, which is labelled per
                    // match.
                    displayBarStat(
                        statTitle = R.string.fouls_received,
                        perTime0 = R.string.per_match,
                        perTime1 = R.string.per_match,
                        time0Stat = homeFoulsDrawn,
                        time1Stat = awayFoulsDrawn,
                        time0PerMinute = StatsUtils.divideOrNull(homeFoulsDrawn, homeGamesPlayed),
                        time1PerMinute = StatsUtils.divideOrNull(awayFoulsDrawn, awayGamesPlayed),
                        colors = colors
                    )
                    
                    // Fouls committed uses the same per-match division as the row above, with the
                    // same games-played divisor for each side.
                    displayBarStat(
                        statTitle = R.string.fouls_committed,
                        perTime0 = R.string.per_match,
                        perTime1 = R.string.per_match,
                        time0Stat = homeFoulsCommited,
                        time1Stat = awayFoulsCommited,
                        time0PerMinute = StatsUtils.divideOrNull(homeFoulsCommited, homeGamesPlayed),
                        time1PerMinute = StatsUtils.divideOrNull(awayFoulsCommited, awayGamesPlayed),
                        colors = colors
                    )
                    
                    // Offsides follow the same pattern, so a side with zero or missing games
                    // played gets whatever divideOrNull yields for that case.
                    displayBarStat(
                        statTitle = R.string.offsides,
                        perTime0 = R.string.per_match,
                        perTime1 = R.string.per_match,
                        time0Stat = homeOffsides,
                        time1Stat = awayOffsides,
                        time0PerMinute = StatsUtils.divideOrNull(homeOffsides, homeGamesPlayed),
                        time1PerMinute = StatsUtils.divideOrNull(awayOffsides, awayGamesPlayed),
                        colors = colors
                    )
                    
                    // The card section needs at least one complete card pair. The 40dp spacer
                    // separates it from the bar rows above.
                    if ((isFiniteFloat(homeYellowCards) && isFiniteFloat(awayYellowCards)) ||
                        (isFiniteFloat(homeRedCards) && isFiniteFloat(awayRedCards))
                    ) {
                        Spacer(modifier = Modifier.height(40.dp))
                        Column(
                            modifier = Modifier.padding(vertical = getSpacings().sectionSpacing),
                            verticalArrangement = Arrangement.Top
                        ) {
                            // Yellow and red rows are gated separately, so either can appear
                            // alone.
                            if (isFiniteFloat(homeYellowCards) && isFiniteFloat(awayYellowCards)) {
                                displayCardsStatsDrawer(
                                    statTitle = R.string.yellow_cards,
                                    time0Stat = homeYellowCards,
                                    time1Stat = awayYellowCards,
                                    time0Icon = R.drawable.yellow_card,
                                    time1Icon = R.drawable.yellow_card
                                )
                            }
                            
                            // The divider is drawn only when both card rows render, which avoids a
                            // stray line above or below a single row.
                            if ((isFiniteFloat(homeYellowCards) && isFiniteFloat(awayYellowCards)) &&
                                (isFiniteFloat(homeRedCards) && isFiniteFloat(awayRedCards))
                            ) {
                                HorizontalDivider(
                                    modifier = Modifier.padding(vertical = getSpacings().sectionSpacing),
                                    thickness = 1.dp,
                                    color = dividerColor()
                                )
                            }
                            
                            // Red cards use the same both-sides-finite rule as yellow cards, and
                            // red rows always sit below the divider when it is present.
                            if (isFiniteFloat(homeRedCards) && isFiniteFloat(awayRedCards)) {
                                displayCardsStatsDrawer(
                                    statTitle = R.string.red_cards,
                                    time0Stat = homeRedCards,
                                    time1Stat = awayRedCards,
                                    time0Icon = R.drawable.red_card,
                                    time1Icon = R.drawable.red_card
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
