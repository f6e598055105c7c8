/*
 * Composable wrapper that drops the given content, so nothing renders.
 */
package app.effects

import androidx.compose.runtime.Composable

object NoOpComposableLambda : (@Composable () -> Unit) -> Unit {
    override fun invoke(p1: @Composable (() -> Unit)) = Unit
}
