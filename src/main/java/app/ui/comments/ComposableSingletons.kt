/*
 * Holds two fixed composable lambdas for AnimatedVisibilityScope content, each running one
 * animation from app.animation2, so the same instances are reused.
 */
package app.ui.comments

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.animation2.FirstLetterSpacingAnimation
import app.animation2.secondStackedTryAnimation

internal object ComposableSingletons {
  val lambda1:
      @Composable
      AnimatedVisibilityScope.() -> Unit = {
      FirstLetterSpacingAnimation()
  }
  val lambda2:
      @Composable
      AnimatedVisibilityScope.() -> Unit = {
      secondStackedTryAnimation()
  }
}
