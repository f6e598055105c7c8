/*
 * Shows up to two sticky-header sections, each fading and sliding in or out on its own visibility
 * flag. The first section renders the two selected players with the shared colors; the second
 * renders the two team columns with the calculated percentages. The flags are read independently,
 * so both sections can show at once, or neither.
 */
package comparator.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.carousel.state.Colors
import app.football.players.Team
import player.DetailPlayer

@Composable
fun LazyItemScope.ComparatorStickyHeaderContent(
    showFirstSection: MutableState<Boolean>,
    player1State: MutableState<DetailPlayer?>,
    player2State: MutableState<DetailPlayer?>,
    colorsState: MutableState<Colors?>,
    showSecondSection: MutableState<Boolean>,
    column1State: MutableState<Team?>,
    column2State: MutableState<Team?>,
    calculatedPercentages: MutableState<Colors?>
) {
    // Alpha animates over 500 ms while the slide keeps its default spec; the offset -it / 2 starts
    // or ends the section half its height above its place, e.g. -100 px for a 200 px section.
    AnimatedVisibility(
        visible = showFirstSection.value,
        enter = fadeIn(
            animationSpec = tween(durationMillis = 500),
            initialAlpha = 0f
        ) + slideInVertically(
            initialOffsetY = { -it / 2 }
        ),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 500),
            targetAlpha = 0f
        ) + slideOutVertically(
            targetOffsetY = { -it / 2 }
        )
    ) {
        ComparatorAnimatedContent(
            player1State,
            player2State,
            colorsState
        )
    }
    // Same enter and exit as the first section, driven only by showSecondSection.
    AnimatedVisibility(
        visible = showSecondSection.value,
        enter = fadeIn(
            animationSpec = tween(durationMillis = 500),
            initialAlpha = 0f
        ) + slideInVertically(
            initialOffsetY = { -it / 2 }
        ),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 500),
            targetAlpha = 0f
        ) + slideOutVertically(
            targetOffsetY = { -it / 2 }
        )
    ) {
        // calculatedPercentages is a Colors state, passed through unchanged alongside the team
        // columns.
        ComparatorVisibilityContent(column1State, column2State, calculatedPercentages)
    }
}
