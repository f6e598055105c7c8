/*
 * Builds a collapsible defensive-stats section that compares a home and an away side. It reads
 * nine stat values plus games played for each side by key through MatchStatsDrawer.findStatValue.
 * It draws nothing unless at least one stat is finite for both sides. Otherwise it shows a header
 * whose click flips the remembered expanded flag, and that flag drives both the chevron rotation
 * and an AnimatedVisibility that holds the rows. Tackles and duels also get a two-bar success
 * comparator when all four of their values are finite. The colors pair gives the home and then the
 * away hex colour, with theme colours as fallback.
 */
package comparator.stats.players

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.football.stats.StatsDrawer
import app.navigation4.hexToColor
import app.stats.cards.displayBarStat
import app.stats2.DrawComparator
import app.ui.components.HeaderExpandableComponent
import app.ui.utils.StatsUtils.divideOrNull
import app.ui.utils.StatsUtils.isFiniteFloat
import app.ui.utils.StatsUtils.percentageOf
import com.weldaria.maker.common.R
import stats.MatchStatsDrawer
import ui.theme.colors as themeColors
import ui.theme.getColors
import ui.theme.spacings

/**
 * homeStats and awayStats are typed Any and are only read through findStatValue, so their shape is
 * whatever that lookup accepts. colors.first colours the home side and colors.second the away
 * side, in both the bar rows and the comparators.
 */
@Composable
fun DefensiveDrawer(
    modifier: Modifier = Modifier,
    homeStats: Any,
    awayStats: Any,
    colors: Pair<String, String>
) {
    // Held with remember, so the drawer starts collapsed and keeps its open state across
    // recompositions. It is not rememberSaveable, so the state is not kept across configuration
    // changes.
    val expanded = remember { mutableStateOf(false) }

    // Every value is looked up by its string key. The keys must match the stats data exactly,
    // including the casing in totalLossesofPossession.
    val homeRecoveries = MatchStatsDrawer.findStatValue(homeStats, "recoveries")
    val awayRecoveries = MatchStatsDrawer.findStatValue(awayStats, "recoveries")
    // Games played is never shown as a row of its own; it only serves as the second argument to
    // divideOrNull for the per_match footnotes.
    val homeGames = MatchStatsDrawer.findStatValue(homeStats, "gamesPlayed")
    val awayGames = MatchStatsDrawer.findStatValue(awayStats, "gamesPlayed")

    val homeClearances = MatchStatsDrawer.findStatValue(homeStats, "totalClearances")
    val awayClearances = MatchStatsDrawer.findStatValue(awayStats, "totalClearances")

    val homeInt = MatchStatsDrawer.findStatValue(homeStats, "interceptions")
    val awayInt = MatchStatsDrawer.findStatValue(awayStats, "interceptions")

    val homeBlocks = MatchStatsDrawer.findStatValue(homeStats, "blocks")
    val awayBlocks = MatchStatsDrawer.findStatValue(awayStats, "blocks")

    val homeLosses = MatchStatsDrawer.findStatValue(homeStats, "totalLossesofPossession")
    val awayLosses = MatchStatsDrawer.findStatValue(awayStats, "totalLossesofPossession")

    val homeTackles = MatchStatsDrawer.findStatValue(homeStats, "totalTackles")
    val awayTackles = MatchStatsDrawer.findStatValue(awayStats, "totalTackles")

    val homeTacklesWon = MatchStatsDrawer.findStatValue(homeStats, "tacklesWon")
    val awayTacklesWon = MatchStatsDrawer.findStatValue(awayStats, "tacklesWon")

    val homeDuels = MatchStatsDrawer.findStatValue(homeStats, "duels")
    val awayDuels = MatchStatsDrawer.findStatValue(awayStats, "duels")

    val homeDuelsWon = MatchStatsDrawer.findStatValue(homeStats, "duelsWon")
    val awayDuelsWon = MatchStatsDrawer.findStatValue(awayStats, "duelsWon")

    // The drawer is shown only if at least one stat is available for both sides
    val hasAny =
        (homeRecoveries.isFiniteFloat() && awayRecoveries.isFiniteFloat()) ||
                (homeClearances.isFiniteFloat() && awayClearances.isFiniteFloat()) ||
                (homeInt.isFiniteFloat() && awayInt.isFiniteFloat()) ||
                (homeBlocks.isFiniteFloat() && awayBlocks.isFiniteFloat()) ||
                (homeLosses.isFiniteFloat() && awayLosses.isFiniteFloat()) ||
                (homeTackles.isFiniteFloat() && awayTackles.isFiniteFloat()) ||
                (homeTacklesWon.isFiniteFloat() && awayTacklesWon.isFiniteFloat()) ||
                (homeDuels.isFiniteFloat() && awayDuels.isFiniteFloat()) ||
                (homeDuelsWon.isFiniteFloat() && awayDuelsWon.isFiniteFloat())

    // Returning before the Column means not even the header is emitted when no pair qualifies.
    // gamesPlayed takes no part in this check. A one-sided value, for example home recoveries
    // finite but away recoveries missing, does not count.
    if (!hasAny) return

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.background)
            .padding(spacings.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same expanded.value drives the chevron through StatsDrawer.arrowRotationAgree and
        // the visibility below. The click lambda is remembered so the header gets the same
        // instance on each recomposition.
        HeaderExpandableComponent.ExpandableHeader(
            text = stringResource(R.string.defensive),
            chevronRotation = StatsDrawer.arrowRotationAgree(expanded.value),
            onClick = remember { { expanded.value = !expanded.value } }
        )

        // The target state is set again on every recomposition. A header click therefore changes
        // the target, and AnimatedVisibility runs StatsDrawer's enter or exit transition toward
        // it.
        val transitionState = StatsDrawer.transitionState(expanded.value)
        transitionState.targetState = expanded.value

        AnimatedVisibility(
            visibleState = transitionState,
            modifier = Modifier,
            enter = StatsDrawer.enterTransition(),
            exit = StatsDrawer.exitTransition()
        ) {
            Column(
                modifier = Modifier.padding(horizontal = spacings.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Recoveries carries a per_match footnote on each side, built by passing that
                // side's recoveries and games played to divideOrNull.
                displayBarStat(
                    title = R.string.recoveries,
                    footnote = R.string.per_match,
                    footnoteResPerAway = R.string.per_match,
                    valueHome = homeRecoveries,
                    valueAway = awayRecoveries,
                    footnoteValue = divideOrNull(homeRecoveries, homeGames),
                    footnoteValueowAway = divideOrNull(awayRecoveries, awayGames),
                    colors = colors
                )

                // Clearances, interceptions, blocks and losses have no per-match footnote. Each
                // call receives the raw pair even when one side is missing; handling that case is
                // left to displayBarStat.
                displayBarStat(
                    title = R.string.clearances,
                    valueHome = homeClearances,
                    valueAway = awayClearances,
                    colors = colors
                )

                displayBarStat(
                    title = R.string.interceptions,
                    valueHome = homeInt,
                    valueAway = awayInt,
                    colors = colors
                )

                displayBarStat(
                    title = R.string.blocks,
                    valueHome = homeBlocks,
                    valueAway = awayBlocks,
                    colors = colors
                )

                displayBarStat(
                    title = R.string.losses,
                    valueHome = homeLosses,
                    valueAway = awayLosses,
                    colors = colors
                )

                // All four tackle values must be finite because the bars subtract won from total.
                // If any is missing, only the comparator is skipped; the total_tackles and
                // tackles_won rows below are still drawn.
                if (homeTackles.isFiniteFloat() && awayTackles.isFiniteFloat() && homeTacklesWon.isFiniteFloat() && awayTacklesWon.isFiniteFloat()) {
                    Spacer(Modifier.height(spacings.large))
                    // hp and ap come from percentageOf with the won count first and the total
                    // second, and they feed the progress shown beside each success label.
                    val hp = percentageOf(homeTacklesWon, homeTackles)
                    val ap = percentageOf(awayTacklesWon, awayTackles)
                    // Each side splits into won and remainder. For example, 10 tackles with 7 won
                    // give bars 7 and 3, coloured in that order by the side's colour and then
                    // chart.secondary.
                    val homeBars = listOf(homeTacklesWon, (homeTackles - homeTacklesWon))
                    val awayBars = listOf(awayTacklesWon, (awayTackles - awayTacklesWon))
                    // If hexToColor yields null for a side's hex string, the theme's home or away
                    // player colour is used instead. The second bar always takes
                    // getColors().chart.secondary.
                    DrawComparator(
                        title = stringResource(R.string.tackles),
                        progressHome = hp,
                        labelHome = stringResource(R.string.success),
                        progressAway = ap,
                        labelAway = stringResource(R.string.success),
                        barsHome = homeBars,
                        barsAway = awayBars,
                        colorHome = listOf(
                            hexToColor(colors.first) ?: themeColors.playerColors().home.color,
                            getColors().chart.secondary
                        ),
                        colorAway = listOf(
                            hexToColor(colors.second) ?: themeColors.playerColors().away.color,
                            getColors().chart.secondary
                        ),
                    )
                }
                // Total tackles and tackles won each get a per_match footnote, built from that
                // count and the side's games played.
                displayBarStat(
                    title = R.string.total_tackles,
                    footnote = R.string.per_match,
                    footnoteResPerAway = R.string.per_match,
                    valueHome = homeTackles,
                    valueAway = awayTackles,
                    footnoteValue = divideOrNull(homeTackles, homeGames),
                    footnoteValueowAway = divideOrNull(awayTackles, awayGames),
                    colors = colors
                )

                displayBarStat(
                    title = R.string.tackles_won,
                    footnote = R.string.per_match,
                    footnoteResPerAway = R.string.per_match,
                    valueHome = homeTacklesWon,
                    valueAway = awayTacklesWon,
                    footnoteValue = divideOrNull(homeTacklesWon, homeGames),
                    footnoteValueowAway = divideOrNull(awayTacklesWon, awayGames),
                    colors = colors
                )

                // Duels follow the same rule as tackles: the comparator needs all four duel values
                // finite, while the two duel rows below are drawn either way.
                if (homeDuels.isFiniteFloat() && awayDuels.isFiniteFloat() && homeDuelsWon.isFiniteFloat() && awayDuelsWon.isFiniteFloat()) {
                    Spacer(Modifier.height(spacings.large))
                    val hp = percentageOf(homeDuelsWon, homeDuels)
                    val ap = percentageOf(awayDuelsWon, awayDuels)
                    // For example, 20 duels with 12 won give bars 12 and 8, with the same colour
                    // order and fallback as the tackles comparator.
                    val homeBars = listOf(homeDuelsWon, (homeDuels - homeDuelsWon))
                    val awayBars = listOf(awayDuelsWon, (awayDuels - awayDuelsWon))
                    DrawComparator(
                        title = stringResource(R.string.duels),
                        progressHome = hp,
                        labelHome = stringResource(R.string.success),
                        progressAway = ap,
                        labelAway = stringResource(R.string.success),
                        barsHome = homeBars,
                        barsAway = awayBars,
                        colorHome = listOf(
                            hexToColor(colors.first) ?: themeColors.playerColors().home.color,
                            getColors().chart.secondary
                        ),
                        colorAway = listOf(
                            hexToColor(colors.second) ?: themeColors.playerColors().away.color,
                            getColors().chart.secondary
                        ),
                    )
                }
                // The duel counts get per_match footnotes through divideOrNull with each side's
                // games played, as the tackle rows do.
                displayBarStat(
                    title = R.string.total_duels,
                    footnote = R.string.per_match,
                    footnoteResPerAway = R.string.per_match,
                    valueHome = homeDuels,
                    valueAway = awayDuels,
                    footnoteValue = divideOrNull(homeDuels, homeGames),
                    footnoteValueowAway = divideOrNull(awayDuels, awayGames),
                    colors = colors
                )

                displayBarStat(
                    title = R.string.duels_won,
                    footnote = R.string.per_match,
                    footnoteResPerAway = R.string.per_match,
                    valueHome = homeDuelsWon,
                    valueAway = awayDuelsWon,
                    footnoteValue = divideOrNull(homeDuelsWon, homeGames),
                    footnoteValueowAway = divideOrNull(awayDuelsWon, awayGames),
                    colors = colors
                )

                // Adds bottom spacing inside the animated column, so it appears and disappears
                // together with the rows.
                Spacer(Modifier.height(spacings.medium))
            }
        }
    }
}
