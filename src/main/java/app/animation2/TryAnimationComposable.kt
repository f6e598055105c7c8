/*
 * Exposes TryAnimation as a composable, passing the modifier through unchanged.
 */
package app.animation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TryAnimationComposable(
    modifier: Modifier
) = TryAnimation(modifier)
