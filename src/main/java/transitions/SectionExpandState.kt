package transitions

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import app.football.stats.StatsDrawer

/** The chevron's turn of an expandable stats section (StatsDrawer's). */
@Composable
fun arrowRotationAgree(expanded: Boolean): Float = StatsDrawer.arrowRotationAgree(expanded)

/** The section's visibility state, starting at the first expanded value (StatsDrawer's). */
@Composable
fun transitionState(expanded: Boolean): MutableTransitionState<Boolean> = StatsDrawer.transitionState(expanded)
