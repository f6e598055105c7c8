/*
 * Pairs a click action with either a string resource and content description or a composable slot.
 */
package app.ui.action

import androidx.compose.runtime.Composable

sealed class ActionContent(val action: () -> Unit) {
    internal class ContentDescriptionAction @JvmOverloads constructor(
        val stringResId: Int,
        val contentDescription: String = "",
        action: () -> Unit
    ) : ActionContent(action)

    internal class ContentAction(
        action: () -> Unit,
        val content: @Composable () -> Unit
    ) : ActionContent(action)
}
