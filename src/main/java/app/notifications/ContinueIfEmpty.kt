/*
 * Serves as a continue action: if the settings list is empty it calls onContinue at once,
 * otherwise it starts a save job for the listed settings.
 */
package app.notifications

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.notification.settings.NotificationSetting
import kotlinx.coroutines.launch

class ContinueIfEmpty(
    private val items: SnapshotStateList<NotificationSetting>,
    private val onContinue: () -> Unit,
    private val viewModel: NotificationsViewModel,
) : () -> Unit {
    override fun invoke() {
        if (items.isEmpty()) {
            onContinue()
        } else {
            // The job runs in viewModelScope, so it outlives this click and ends with the view
            // model; onContinue is not called on this branch.
            viewModel.viewModelScope.launch { SaveNotificationsJob(viewModel, items)() }
        }
    }
}
