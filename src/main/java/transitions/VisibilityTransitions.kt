package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** A row that shows or hides in place: it unfolds downwards while fading in. */
fun enterTransition(): EnterTransition = expandVertically() + fadeIn()

/** The reverse of enterTransition: it folds up while fading out. */
fun exitTransition(): ExitTransition = shrinkVertically() + fadeOut()

/** The visibility state AnimatedVisibility animates, starting at the given value. */
@Composable
fun rememberVisibleState(visible: Boolean): MutableTransitionState<Boolean> = remember { MutableTransitionState(visible) }
