/*
 * Callback that takes composable content and discards it, so nothing is composed.
 */
package calrolio

import androidx.compose.runtime.Composable

object ContentNoOp : (@Composable () -> Unit) -> Unit {
    override fun invoke(content: @Composable () -> Unit) {
        return
    }
}
