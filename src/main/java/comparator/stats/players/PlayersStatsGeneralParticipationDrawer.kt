/*
 * Renders a collapsible section that compares two players on games played, starts, substitute
 * appearances and minutes played. Each of the eight values is read once from the untyped stat
 * objects through floatStat, using the same key for both sides. A visibility check then decides
 * whether the section is drawn at all. A remembered Boolean holds the expanded state: the header
 * flips it, and it drives both the arrow rotation and an AnimatedVisibility transition. The
 * minutes row also shows minutes divided by games played for each player.
 */
package comparator.stats.players

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import dimens.appDimens
import expandable.expandArrowRotation
import expandable.expandEnterTransition
import expandable.expandExitTransition
import expandable.rememberExpandTransitionState
import header.ExpandableSectionHeader
import numbers.divideBy
import numbers.isValidOrDouble
import rows.StatComparisonRow
import stats.floatStat
import theme.sectionBackgroundColor

@Composable
fun PlayersStatsGeneralParticipationDrawer(
    modifier: Modifier = Modifier,
    homeStats: Any,
    awayStats: Any,
    colors: Pair<String, String>
) {
    // Starts expanded. remember keeps the flag across recompositions but not across configuration
    // changes, since rememberSaveable is not used.
    var isGeneralMenuExpanded by remember { mutableStateOf(true) }
    
    // Each home value and its visitor counterpart use the same key, so every row compares like
    // with like.
    val homeGamesPlayed = floatStat(homeStats, "gamesPlayed")
    val visitorGamesPlayed = floatStat(awayStats, "gamesPlayed")
    val homeGamesStarted = floatStat(homeStats, "starts")
    val visitorGamesStarted = floatStat(awayStats, "starts")
    val homeGamesSubstituteOn = floatStat(homeStats, "substituteOn")
    val visitorGamesSubstituteOn = floatStat(awayStats, "substituteOn")
    val homeGamesMinutesPlayed = floatStat(homeStats, "timePlayed")
    val visitorGamesMinutesPlayed = floatStat(awayStats, "timePlayed")

    // The section is shown only when at least one stat is available for both players
    if ((homeGamesPlayed.isValidOrDouble() && visitorGamesPlayed.isValidOrDouble()) ||
        (homeGamesStarted.isValidOrDouble() && visitorGamesStarted.isValidOrDouble()) ||
        (homeGamesSubstituteOn.isValidOrDouble() && visitorGamesSubstituteOn.isValidOrDouble()) ||
        (homeGamesMinutesPlayed.isValidOrDouble() && visitorGamesMinutesPlayed.isValidOrDouble())) {

        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(sectionBackgroundColor())
                .padding(appDimens().medium),
            verticalArrangement = Arrangement.Top
        ) {
            val textParamsName = stringResource(R.string.general_participation)

            // The arrow rotation and the click handler read and write the same flag, so the arrow
            // and the body stay in step after each toggle.
            ExpandableSectionHeader(
                name = textParamsName,
                rotation = expandArrowRotation(isExpanded = isGeneralMenuExpanded),
                onClickListener = {
                    isGeneralMenuExpanded = isGeneralMenuExpanded.not()
                }
            )

            val transitionState = rememberExpandTransitionState(isGeneralMenuExpanded)
            // This reassignment runs on every recomposition and is what starts the animation after
            // a toggle. Without it, the state would keep the value it was first remembered with.
            transitionState.targetState = isGeneralMenuExpanded

            AnimatedVisibility(
                visibleState = transitionState,
                modifier = Modifier,
                enter = expandEnterTransition(),
                exit = expandExitTransition()
            ) {
                // All four rows are emitted whenever the section shows, even a row whose own pair
                // failed the check above. StatComparisonRow receives those values unchanged and
                // decides how to display them.
                Column(
                    modifier = Modifier.padding(horizontal = appDimens().small),
                    verticalArrangement = Arrangement.Top
                ) {
                    StatComparisonRow(
                        titleResId = R.string.matches_played,
                        homePlayerStat = homeGamesPlayed,
                        visitorPlayerStat = visitorGamesPlayed,
                        colors = colors
                    )
                    StatComparisonRow(
                        titleResId = R.string.starter_matches,
                        homePlayerStat = homeGamesStarted,
                        visitorPlayerStat = visitorGamesStarted,
                        colors = colors
                    )
                    StatComparisonRow(
                        titleResId = R.string.matches_as_substitute,
                        homePlayerStat = homeGamesSubstituteOn,
                        visitorPlayerStat = visitorGamesSubstituteOn,
                        colors = colors
                    )
                    // The per-match average is minutes divided by games played. For example, 900
                    // minutes over 10 games gives 90. divideBy decides what a zero or invalid
                    // games count yields.
                    StatComparisonRow(
                        titleResId = R.string.minutes_played,
                        titleAverageResId = R.string.per_match,
                        subtitleAverageResId = R.string.per_match,
                        homePlayerStat = homeGamesMinutesPlayed,
                        visitorPlayerStat = visitorGamesMinutesPlayed,
                        homePlayerAverageStat = homeGamesMinutesPlayed.divideBy(homeGamesPlayed),
                        visitorPlayerAverageStat = visitorGamesMinutesPlayed.divideBy(visitorGamesPlayed),
                        colors = colors
                    )
                    // The spacer sits inside the animated block, so the bottom gap collapses
                    // together with the rows.
                    Spacer(modifier = Modifier.height(appDimens().medium))
                }
            }
        }
    }
}
