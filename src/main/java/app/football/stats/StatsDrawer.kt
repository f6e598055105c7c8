/*
 * Builds a football stats panel with Jetpack Compose. StatsDrawer hands the competition's stats,
 * or an empty StatsPlayer when there is none, to ShowStatsPlayer. ShowStatsPlayer draws an
 * optional edition selector and then six stats sections in a fixed order, all sharing one list of
 * background colors. The remaining helpers supply expand and collapse animation pieces: a
 * remembered transition state, an arrow angle that animates between 0 and 180 degrees, and enter
 * and exit transitions that run from the top edge while fading.
 */
package app.football.stats

import android.annotation.SuppressLint
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.carousel.matches.Edition
import app.football.model.BottomSheetSelectorItem
import app.football.model.Image
import app.football.model.Thumbnails
import app.match.TeamMatch
import app.stats4.StatsCompetition
import app.stats4.StatsPlayer
import app.ui.components.ImageOrTextSelector
import ui.theme.getColors
import ui.theme.getSpacings

@Composable
fun ShowStatsPlayer(
    stats: Any,
    selectorItem: BottomSheetSelectorItem?,
    onOpenBottomSheetEditions: () -> Unit,
    hideSelector: Boolean,
    headerColor: Color?
) {

    // After the insert below, the list holds five colors in this order: header, background4,
    // background3, background2, background1.
    val backgrounds = mutableListOf(
        getColors().stats.background4,
        getColors().stats.background3,
        getColors().stats.background2,
        getColors().stats.background1
    )

    // The header color goes first, falling back to the theme's default
    backgrounds.add(0, headerColor ?: getColors().stats.header)

    Column(
        Modifier
            .fillMaxWidth(),
        Arrangement.Top
    ) {

        // When hideSelector is true, nothing here can call onOpenBottomSheetEditions. A null
        // selectorItem passes null text to the selector.
        if (!hideSelector) {
            ImageOrTextSelector(
                text = selectorItem?.text,
                onClick = { onOpenBottomSheetEditions() },
                modifier = Modifier
            )
        }

        Spacer(Modifier.height(getSpacings().spacing))

        // The calls below set the top-to-bottom order of the sections. Each section gets the same
        // stats object, the same color list and 16 dp of bottom padding.
        DisplayStatsGoals(Modifier.padding(bottom = 16.dp), stats, backgrounds)

        DisplayStatsOffensives(Modifier.padding(bottom = 16.dp), stats, backgrounds)

        DisplayStatsDefences(Modifier.padding(bottom = 16.dp), stats, backgrounds)

        DisplayStatsDistribution(Modifier.padding(bottom = 16.dp), stats, backgrounds)

        displayStatsDiscipline(Modifier.padding(bottom = 16.dp), stats, backgrounds)

        DisplayStatsMatches(Modifier.padding(bottom = 16.dp), stats, backgrounds)
    }

}

@Composable
fun StatsDrawer(
    statsCompetition: StatsCompetition?,
    selectorItem: BottomSheetSelectorItem?,
    onOpenBottomSheetEditions: () -> Unit,
    hideSelector: Boolean,
    headerColor: Color?
) {
    if (statsCompetition != null) {
        ShowStatsPlayer(
            statsCompetition.stats,
            selectorItem,
            onOpenBottomSheetEditions,
            hideSelector,
            headerColor
        )
    } else {
        // With no competition, a StatsPlayer made of empty strings, empty lists, false flags and a
        // bare Any() is passed in, so the same layout still renders.
        ShowStatsPlayer(
            StatsPlayer(
                TeamMatch("", "", "", "", "", "", "", Image("", "", "", "", Thumbnails("", "")), "", "", listOf(), false, "", "", "", "", "", false),
                Edition("", ""), Any()
            ),
            selectorItem,
            onOpenBottomSheetEditions,
            hideSelector,
            headerColor
        )
    }
}

/**
 * The target lambda reads isExpanded directly and ignores its own state argument, so this lint
 * check is suppressed.
 */
@SuppressLint("UnusedTransitionTargetStateParameter")
@Composable
fun getArrowRotationAgree(isExpanded: Boolean): Float {
    val transition = updateTransition(getTransitionState(isExpanded), "")

    return transition.animateFloat(
        transitionSpec = {
            tween(durationMillis = 500)
        },
        label = ""
    ) {
        // Moving from collapsed to expanded animates the angle from 180 to 0 over 500 ms.
        if (isExpanded) 0f else 180f
    }.value
}

@Composable
fun getEnterTransition(): EnterTransition {
    // remember has no keys, so the same transition object comes back on every recomposition at
    // this call site.
    return remember {
        // plus runs both effects together: the height grows from the top edge while alpha rises
        // from 0.3 to 1.
        expandVertically(
            animationSpec = tween(500),
            expandFrom = Alignment.Top,
        ).plus(
            fadeIn(
                animationSpec = tween(500),
                initialAlpha = 0.3f
            )
        )
    }
}

@Composable
fun getExitTransition(): ExitTransition {
    return remember {
        // This mirrors the enter transition with the same 500 ms timing: the content shrinks
        // toward the top and fades fully out.
        shrinkVertically(
            animationSpec = tween(500),
            shrinkTowards = Alignment.Top,
        ).plus(
            fadeOut(
                animationSpec = tween(500)
            )
        )
    }
}

/**
 * The state is built once from the isExpanded value seen on first composition. remember has no
 * key, so later isExpanded values do not change this state.
 */
@Composable
fun getTransitionState(isExpanded: Boolean): MutableTransitionState<Boolean> =
    remember {
        MutableTransitionState(isExpanded).apply {
            targetState
        }
    }
