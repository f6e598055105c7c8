package app.module

import androidx.compose.runtime.Composable

/**
 * No-op lambda for composable content parameters.
 */
object NoOpComposableConsumerAlt : (@Composable () -> Unit) -> Unit {
    /**
     * Ignores the content, for callers that require this callback.
     */
    override fun invoke(it: @Composable () -> Unit) {}
}
