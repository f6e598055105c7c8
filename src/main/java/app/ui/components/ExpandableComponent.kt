/*
 * Renders a full-width titled panel whose content expands and fades in when the header is tapped.
 * One remembered expanded flag feeds two separate transition states, one rotating the header arrow
 * and one driving AnimatedVisibility, and each recomposition sets the flag as the target of both.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.AppTheme

@Composable
fun ExpandableComponent(modifier: Modifier,title: String, content: @Composable () -> Unit ) {

    // Starts collapsed; plain remember keeps it only while this stays in the composition, not
    // across configuration changes.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()
        .background(AppTheme.LocalColors.current.background.main)
        .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Assigning targetState on each recomposition is what starts the animation; the remembered
        // state alone would stay at its initial value.
        val transition = updateTransition(getTransitionState(expanded).apply { targetState = expanded }, "")
        // Arrow points down (180) when collapsed and up (0) when expanded
        val xOffset by transition.animateFloat(transitionSpec = { ArrowRotationSpec(500)(this) }, label = "") {
            if (expanded) 0f else 180f
        }
        // The toggle callback flips expanded, which recomposes this function and retargets both
        // transitions.
        ExpandableHeader(title, xOffset) { expanded = !expanded }

        // Each call site holds its own remember slot, so this state is separate from the one
        // driving the arrow.
        val visibleState = getTransitionState(expanded).apply {
            targetState = expanded
        }
        // ENTER AND EXIT DURATION SIZE ANIMATION//
        //TODO: Check the background color of the container with children.
        AnimatedVisibility(
            visibleState = visibleState,
            modifier = Modifier,
            enter = remember {
                // Remembered so the spec is built once; content grows from its top edge while
                // fading from 0.3 alpha to opaque.
                expandVertically(animationSpec = tween(500), Alignment.Top).plus(
                    fadeIn(
                        animationSpec = tween(durationMillis = 500),
                        initialAlpha = 0.3f
                    )
                )
            },
            exit = remember {
                shrinkVertically(animationSpec = tween(500), Alignment.Top).plus(
                    fadeOut(
                        animationSpec = tween(durationMillis = 500),
                    )
                )
            }
        ) {
              content()
        }

    }
}

/** Remembers a transition state that starts at the given expanded value. */
@Composable
fun getTransitionState(expanded: Boolean): MutableTransitionState<Boolean> {
    // No key is given, so expanded only matters on first composition; later changes must go
    // through targetState.
    return remember { MutableTransitionState(expanded) }
}
