/*
 * When invoked, passes the fixed checked flag and enabled's current value to toggleSwitch.
 */
package app.notifications

import androidx.compose.runtime.MutableState

class ToggleSwitchAction(
    private val viewModel: NotificationsViewModel,
    private val checked: Boolean,
    private val enabled: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleSwitch(checked, enabled.value)
    }
}
