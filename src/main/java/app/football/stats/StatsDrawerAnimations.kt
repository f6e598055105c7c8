package app.football.stats

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The expand and collapse of the stats sections (and of the referees card): the chevron's turn and
 * the section's show and hide.
 */
object StatsDrawer {
    /** The chevron points up while the section is open and turns half a circle to point down. */
    @Composable
    fun arrowRotationAgree(expanded: Boolean): Float =
        animateFloatAsState(targetValue = if (expanded) 0f else 180f, label = "arrowRotation").value

    /** Starts at the first expanded value; callers set targetState to run the animation. */
    @Composable
    fun transitionState(expanded: Boolean): MutableTransitionState<Boolean> =
        remember { MutableTransitionState(expanded) }

    fun enterTransition(): EnterTransition = expandVertically() + fadeIn()

    fun exitTransition(): ExitTransition = shrinkVertically() + fadeOut()
}
