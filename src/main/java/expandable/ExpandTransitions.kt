/*
 * Expand and collapse helpers for a stats section, each handing straight on to StatsDrawer; the
 * arrow rotation and the transition state depend on isExpanded and need composition, while the
 * enter and exit transitions take no input.
 */
package expandable

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import app.football.stats.StatsDrawer

/** A stats section's expand and collapse, handing on to the stats drawers' StatsDrawer. */
@Composable
fun expandArrowRotation(isExpanded: Boolean): Float = StatsDrawer.arrowRotationAgree(isExpanded)

@Composable
fun rememberExpandTransitionState(isExpanded: Boolean): MutableTransitionState<Boolean> = StatsDrawer.transitionState(isExpanded)

/**
 * Not composable, so it can be called outside a composition as well as inside one.
 */
fun expandEnterTransition(): EnterTransition = StatsDrawer.enterTransition()

fun expandExitTransition(): ExitTransition = StatsDrawer.exitTransition()
