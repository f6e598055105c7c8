/*
 * Rebuilds the shared settings list from scratch. It empties the list and inserts a single entry
 * for the view model's default topic, whose enabled flag shows whether notifications are allowed
 * right now. It then appends the initial settings.
 */
package app.notifications

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.notification.settings.NotificationSetting
import app.notification.settings.NotificationVisibility
import push.notifications.NotificationIntentFactory

class SeedNotificationsCoroutine(
    private val items: SnapshotStateList<NotificationSetting>,
    private val viewModel: NotificationsViewModel,
    private val permissionHelper: NotificationIntentFactory,
    private val context: Context,
    private val topicLabel: String,
    private val topicDescription: String,
    private val initialSettings: List<NotificationSetting>,
) {
    // Puts the push permission entry first, followed by the initial settings.
    suspend fun seed() {
        // Clearing first makes the call repeatable, so a second run gives the same list instead of
        // a second permission entry.
        items.clear()
        // The enabled flag is read only once, so it holds the permission state at seeding time.
        items.add(
            NotificationSetting(
                topic = viewModel.defaultTopic,
                description = "",
                title = topicLabel,
                note = topicDescription,
                visibility = NotificationVisibility.VISIBLE,
                enabled = permissionHelper.isNotificationsEnabled(context),
                requiresTopicSubscription = true,
            ),
        )
        items.addAll(initialSettings)
    }
}
