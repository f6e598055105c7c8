/*
 * When invoked, reads enabledState at that moment rather than at construction, and passes it with
 * the fixed checked flag to toggleSwitch.
 */
package app.notifications

import androidx.compose.runtime.MutableState

class ToggleSwitchCallback(
    private val viewModel: NotificationsViewModel,
    private val checked: Boolean,
    private val enabledState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val enabled = enabledState.value
        viewModel.toggleSwitch(checked, enabled)
    }
}
