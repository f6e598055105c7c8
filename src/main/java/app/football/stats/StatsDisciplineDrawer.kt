/*
 * Shows a player's discipline numbers in a card that starts collapsed and toggles when its header
 * is tapped. One remembered boolean drives both the header arrow rotation and the visibility of
 * the animated body. The body shows yellow and total red card counts, then four labelled rows read
 * from stats by key.
 */
package app.football.stats

import app.ui.garroza2.cardsGarroZa
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.ExpandableHeader
import com.weldaria.maker.common.R
import ui.theme.AppTheme

@Composable
fun displayStatsDiscipline(modifier: Modifier, stats: Any, colors: List<Color>) {
    // Kept with remember, so the open or closed state survives recompositions but resets once the
    // composable leaves the composition.
    var expanded by remember {
        mutableStateOf(false)
    }
    val appColors = AppTheme.LocalColors.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = appColors.backgroundColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // The click lambda is remembered so the same instance is passed each time; it writes
        // through the state delegate, so each tap still flips the current value.
        ExpandableHeader(
            title = stringResource(R.string.discipline),
            rotation = getArrowRotationAgree(expanded),
            onClickExpandCard = remember { { expanded = !expanded } }
        )

        val mutableTransitionState = transitionState(expanded)
        // Assigned on every recomposition, so after a header tap the animation targets the new
        // value and plays the enter or exit transition.
        mutableTransitionState.targetState = expanded
        AnimatedVisibility(
            visibleState = mutableTransitionState,
            modifier = Modifier,
            enter = getEnterTransition(),
            exit = getExitTransition()
        ) {
            Column {
                cardsGarroZa(stats.findStatValue("yellowCards"), stats.findStatValue("totalRedCards"))
                Column(Modifier.padding(top = 24.dp, bottom = 24.dp)) {
                    // Every row reads colors[0], so colors must hold at least one entry or this
                    // throws; no row shows a percentage.
                    rowSimpleTableStatsPlayer(
                        label = stringResource(R.string.fouls_received), value = stats.findStatValue("totalFoulsWon"), percentage = null, color = colors[0]
                    )
                    rowSimpleTableStatsPlayer(
                        label = stringResource(R.string.fouls_committed), value = stats.findStatValue("totalFoulsConceded"), percentage = null, color = colors[0]
                    )
                    rowSimpleTableStatsPlayer(
                        label = stringResource(R.string.second_yellow), value = stats.findStatValue("redCards2NdYellow"), percentage = null, color = colors[0]
                    )
                    // Only this final row passes isLast = true.
                    rowSimpleTableStatsPlayer(
                        label = stringResource(R.string.direct_red_cards), value = stats.findStatValue("straightRedCards"), percentage = null, isLast = true, color = colors[0]
                    )
                }
            }
        }
    }
}
