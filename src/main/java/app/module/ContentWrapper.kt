/*
 * Wraps a callback as a function object; each invoke forwards the composable content unchanged to
 * onContent.
 */
package app.module

import androidx.compose.runtime.Composable

class ContentWrapper(
    private val onContent: (
        @Composable () -> Unit
    ) -> Unit
) : (
    @Composable () -> Unit
) -> Unit {
    override fun invoke(content: @Composable () -> Unit) {
        onContent(content)
    }
}
