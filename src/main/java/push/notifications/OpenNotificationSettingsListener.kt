/*
 * Handles the positive button of the enable-push dialog. It starts SaveGoToSettingsJob in the view
 * model's scope, then opens the system notification settings screen for this app's package.
 */
package push.notifications

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.notifications.NotificationsViewModel
import app.notifications.SaveGoToSettingsJob
import kotlinx.coroutines.launch

class OpenNotificationSettingsListener(
    private val viewModel: NotificationsViewModel,
    private val owner: NotificationIntentFactory,
    private val context: Context,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The job is launched without waiting, so settings open even before it finishes.
        viewModel.viewModelScope.launch { SaveGoToSettingsJob(viewModel)() }
        val intent = Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        }
        context.startActivity(intent)
    }
}
