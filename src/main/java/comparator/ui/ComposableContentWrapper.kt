/*
 * Forwards each composable content lambda unchanged to the wrapped callback.
 */
package comparator.ui

import androidx.compose.runtime.Composable

internal class ComposableContentWrapper(
    private val callback: (@Composable () -> Unit) -> Unit
) : (@Composable () -> Unit) -> Unit {
    override fun invoke(content: @Composable () -> Unit) {
        callback(content)
    }
}
