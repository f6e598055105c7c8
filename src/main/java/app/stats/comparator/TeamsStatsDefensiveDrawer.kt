/*
 * Draws a collapsible panel that compares defensive stats for a home and an away team. Nine values
 * per side are read by key from untyped stats objects with findStatValue and held in state
 * remembered against that side's object. The function first decides whether to emit anything, then
 * draws a header whose toggle flips a local expanded flag. That flag drives both the arrow and an
 * animated body of seven bar rows, five of which also get a per-match figure built from the total
 * and gamesPlayed through divideOrNull.
 */
package app.stats.comparator

import ads.AppColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.stats.cards.displayBarStat
import app.ui.components.ExpandableHeader
import app.ui.utils.StatsUtils.divideOrNull
import app.ui.utils.StatsUtils.isFiniteFloat
import com.weldaria.maker.common.R
import stats.findStatValue
import ui.animation.arrowRotationAgree
import ui.animation.enterTransition
import ui.animation.exitTransition
import ui.animation.transitionState
import ui.theme.spacings

@Composable
fun TeamsStatsDefensiveDrawer(
    modifier: Modifier = Modifier,
    homeStats: Any,
    awayStats: Any,
    colors: Pair<String, String>
) {

    // The expanded flag starts collapsed and, unlike the stats below, has no key, so new homeStats
    // or awayStats keep the drawer open or closed as the user left it. It is reset only if this
    // composable leaves the composition and comes back.
    val isExpanded = remember { mutableStateOf(false) }

    // Each stat is read on first composition and again whenever `homeStats` or `awayStats`
    // change, as `remember` is keyed on them.
    val homeGoalsConceded = remember(homeStats) { mutableStateOf(homeStats.findStatValue("goalsConceded")) }
    // Home and away are keyed separately, so a new awayStats object re-reads only the away values
    // and leaves the remembered home values as they are.
    val awayGoalsConceded = remember(awayStats) { mutableStateOf(awayStats.findStatValue("goalsConceded")) }
    val homePenaltyGoalsConceded = remember(homeStats) { mutableStateOf(homeStats.findStatValue("penaltyGoalsConceded")) }
    val awayPenaltyGoalsConceded = remember(awayStats) { mutableStateOf(awayStats.findStatValue("penaltyGoalsConceded")) }
    val homePenaltiesConceded = remember(homeStats) { mutableStateOf(homeStats.findStatValue("penaltiesConceded")) }
    val awayPenaltiesConceded = remember(awayStats) { mutableStateOf(awayStats.findStatValue("penaltiesConceded")) }
    val homeTacklesWon = remember(homeStats) { mutableStateOf(homeStats.findStatValue("tacklesWon")) }
    val awayTacklesWon = remember(awayStats) { mutableStateOf(awayStats.findStatValue("tacklesWon")) }

    // gamesPlayed is used only as the second argument to divideOrNull for the per-match figures.
    // It is not part of the visibility test, so the drawer can appear even when neither side has a
    // games count.
    val homeGamesPlayed = remember(homeStats) { mutableStateOf(homeStats.findStatValue("gamesPlayed")) }
    val awayGamesPlayed = remember(awayStats) { mutableStateOf(awayStats.findStatValue("gamesPlayed")) }

    // Clearances, recoveries and losses of possession are read under keys with their own spelling
    // ("totalClearances", "totalLossesOfPossession"), so a stats source must use these exact keys
    // for the rows to get values.
    val homeClearances = remember(homeStats) { mutableStateOf(homeStats.findStatValue("totalClearances")) }
    val awayClearances = remember(awayStats) { mutableStateOf(awayStats.findStatValue("totalClearances")) }
    val homeRecoveries = remember(homeStats) { mutableStateOf(homeStats.findStatValue("recoveries")) }
    val awayRecoveries = remember(awayStats) { mutableStateOf(awayStats.findStatValue("recoveries")) }
    val homeLossesOfPossession = remember(homeStats) { mutableStateOf(homeStats.findStatValue("totalLossesOfPossession")) }
    val awayLossesOfPossession = remember(awayStats) { mutableStateOf(awayStats.findStatValue("totalLossesOfPossession")) }

    // The drawer is shown only if at least one stat is available for both teams
    if ((homeGoalsConceded.value.isFiniteFloat() && awayGoalsConceded.value.isFiniteFloat()) ||
        (homePenaltyGoalsConceded.value.isFiniteFloat() && awayPenaltyGoalsConceded.value.isFiniteFloat()) ||
        (homePenaltiesConceded.value.isFiniteFloat() && awayPenaltiesConceded.value.isFiniteFloat()) ||
        (homeTacklesWon.value.isFiniteFloat() && awayTacklesWon.value.isFiniteFloat()) ||
        (homeClearances.value.isFiniteFloat() && awayClearances.value.isFiniteFloat()) ||
        (homeRecoveries.value.isFiniteFloat() && awayRecoveries.value.isFiniteFloat()) ||
        (homeLossesOfPossession.value.isFiniteFloat() && awayLossesOfPossession.value.isFiniteFloat())) {

        // The test above runs on every recomposition, and when it fails nothing is emitted, not
        // even the header. A pair counts only when both sides are finite: if home goals conceded
        // is finite but away is not, that pair fails, yet finite tackles won for both still shows
        // the drawer. Once shown, all seven rows are drawn whichever pair passed, so some rows may
        // receive values that failed isFiniteFloat.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(AppColors.background())
                .padding(spacings.medium),
            verticalArrangement = Arrangement.Top
        ) {

            // The toggle and the arrow rotation read the same isExpanded state, so the arrow
            // direction always matches whether the body is opening or closing.
            ExpandableHeader(
                title = stringResource(R.string.defensive),
                arrowRotation = arrowRotationAgree(isExpanded.value),
                onToggle = {
                    isExpanded.value = !isExpanded.value
                }
            )

            // AnimatedVisibility with visibleState animates toward targetState. Assigning
            // targetState from isExpanded on every composition is what carries each header toggle
            // into the animation, whatever state the transitionState helper kept from earlier
            // calls.
            val transitionState = transitionState(isExpanded.value)
            transitionState.targetState = isExpanded.value

            AnimatedVisibility(
                visibleState = transitionState,
                enter = enterTransition(),
                exit = exitTransition()
            ) {

                // Everything in this column, including the spacer at the end, is inside the
                // animated content, so it appears and disappears together with the rows.
                Column(
                    Modifier.padding(horizontal = spacings.small),
                    verticalArrangement = Arrangement.Top
                ) {

                    // The per-match values are computed inside the animated body, so they are only
                    // evaluated while that content is composed. Each side pairs its own total with
                    // its own gamesPlayed; the two sides are never mixed.
                    val hPerGameConcededGoals = divideOrNull(homeGoalsConceded.value, homeGamesPlayed.value)
                    val aPerGameConcededGoals = divideOrNull(awayGoalsConceded.value, awayGamesPlayed.value)

                    displayBarStat(
                        title = R.string.conceded_goals,
                        homeSubtitle = R.string.per_match,
                        awaySubtitle = R.string.per_match,
                        homeValue = homeGoalsConceded.value,
                        awayValue = awayGoalsConceded.value,
                        homePerGame = hPerGameConcededGoals,
                        awayPerGame = aPerGameConcededGoals,
                        colors = colors
                    )

                    // Penalty goals conceded is given no subtitle and no per-game values, so this
                    // row compares the raw totals only.
                    displayBarStat(
                        title = R.string.penalty_goals_conceded,
                        homeValue = homePenaltyGoalsConceded.value,
                        awayValue = awayPenaltyGoalsConceded.value,
                        colors = colors
                    )

                    // The stat read under "penaltiesConceded" is shown under the
                    // penalties_committed title. Like the row above, it shows totals only.
                    displayBarStat(
                        title = R.string.penalties_committed,
                        homeValue = homePenaltiesConceded.value,
                        awayValue = awayPenaltiesConceded.value,
                        colors = colors
                    )

                    // Tackles won, clearances, recoveries and losses of possession all repeat the
                    // goals-conceded pattern: total plus a per-match figure from gamesPlayed, with
                    // the per_match subtitle on both sides.
                    val hTacklesWonPerGame = divideOrNull(homeTacklesWon.value, homeGamesPlayed.value)
                    val aTacklesWonPerGame = divideOrNull (awayTacklesWon.value, awayGamesPlayed.value)

                    displayBarStat(
                        title = R.string.tackles_successful,
                        homeSubtitle = R.string.per_match,
                        awaySubtitle = R.string.per_match,
                        homeValue = homeTacklesWon.value,
                        awayValue = awayTacklesWon.value,
                        homePerGame = hTacklesWonPerGame,
                        awayPerGame = aTacklesWonPerGame,
                        colors = colors
                    )

                    val hClearancePerGame = divideOrNull (homeClearances.value, homeGamesPlayed.value)
                    val aClearancePerGame = divideOrNull (awayClearances.value, awayGamesPlayed.value)

                    displayBarStat(
                        title = R.string.clearances,
                        homeSubtitle = R.string.per_match,
                        awaySubtitle = R.string.per_match,
                        homeValue = homeClearances.value,
                        awayValue = awayClearances.value,
                        homePerGame = hClearancePerGame,
                        awayPerGame = aClearancePerGame,
                        colors = colors
                    )

                    val hRecoveriesPerGame = divideOrNull (homeRecoveries.value, homeGamesPlayed.value)
                    val aRecoveriesPerGame = divideOrNull (awayRecoveries.value, awayGamesPlayed.value)

                    displayBarStat(
                        title = R.string.recoveries,
                        homeSubtitle = R.string.per_match,
                        awaySubtitle = R.string.per_match,
                        homeValue = homeRecoveries.value,
                        awayValue = awayRecoveries.value,
                        homePerGame = hRecoveriesPerGame,
                        awayPerGame = aRecoveriesPerGame,
                        colors = colors
                    )

                    val hLossesOfPerGame = divideOrNull (homeLossesOfPossession.value, homeGamesPlayed.value)
                    val aLossesOfPerGame = divideOrNull (awayLossesOfPossession.value, awayGamesPlayed.value)

                    // Losses of possession is the last row and is drawn under the losses title.
                    // The same colors pair is passed to every row, so home and away keep one
                    // colour each across the whole drawer.
                    displayBarStat(
                        title = R.string.losses,
                        homeSubtitle = R.string.per_match,
                        awaySubtitle = R.string.per_match,
                        homeValue = homeLossesOfPossession.value,
                        awayValue = awayLossesOfPossession.value,
                        homePerGame = hLossesOfPerGame,
                        awayPerGame = aLossesOfPerGame,
                        colors = colors
                    )

                    // This spacer adds a bottom gap under the last row. Because it sits inside the
                    // animated column, the gap collapses along with the rows instead of staying
                    // under the header.
                    Spacer(modifier = Modifier.height(spacings.medium))
                }
            }
        }
    }
}
