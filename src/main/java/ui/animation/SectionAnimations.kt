package ui.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import app.football.stats.StatsDrawer

// A stats section's expand/collapse (StatsDrawer's) as top-level functions, the form the teams
// comparator's sections import.

@Composable
fun arrowRotationAgree(expanded: Boolean): Float = StatsDrawer.arrowRotationAgree(expanded)

@Composable
fun transitionState(expanded: Boolean): MutableTransitionState<Boolean> = StatsDrawer.transitionState(expanded)

fun enterTransition(): EnterTransition = StatsDrawer.enterTransition()

fun exitTransition(): ExitTransition = StatsDrawer.exitTransition()
