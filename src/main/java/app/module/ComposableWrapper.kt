/*
 * Function object passing each composable content lambda unchanged to the supplied onContent
 * callback.
 */
package app.module

import androidx.compose.runtime.Composable

class ComposableWrapper(
    private val onContent: (@Composable () -> Unit) -> Unit
) : (@Composable () -> Unit) -> Unit{
    override fun invoke(content: @Composable () -> Unit) {
        onContent(content)
    }
}
