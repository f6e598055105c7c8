/*
 * Accepts a composable content block and never runs it, acting as a do-nothing slot handler.
 */
package peltavio

import androidx.compose.runtime.Composable

object NoOpContentConsumer : (@Composable () -> Unit) -> Unit {
    override fun invoke(content: @Composable () -> Unit) {}
}
