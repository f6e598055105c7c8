/*
 * Posts the user's topic selections for the current guest, fan and FCM token, then publishes the
 * outcome in the ViewModel's saveState. loadingState is raised before any lookup and cleared once
 * the post returns. A log entry describing the request is appended through the analytics tracker
 * afterwards.
 */
package app.notifications

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.domain.usecases.invoke
import app.notification.settings.NotificationSetting
import app.notifications.NotificationsViewModel.UiLoadingState
import app.notifications.NotificationsViewModel.UiSaveNotificationsState

class SaveNotificationsJob(
    private val viewModel: NotificationsViewModel,
    private val notificationItems: SnapshotStateList<NotificationSetting>,
) {

    suspend operator fun invoke() {
        viewModel.loadingState.value = UiLoadingState(loading = true)

        val userId = viewModel.getUserIDUseCase()

        val ft = viewModel.dataStorePreferences.getString("fcm_token")
        // Every topic except the default one, with its selection state
        val notificationList = LinkedHashMap<String, Boolean>()
        // For example, items general=true and goals=false give {goals=false}. LinkedHashMap keeps
        // the list order.
        for (item in notificationItems) {
            if (item.id != viewModel.defaultTopic) {
                notificationList[item.id] = item.isSelected
            }
        }
        // The uuid is used only if it is non-blank; otherwise the guest's makerId is used, and
        // both may be null.
        val guestId = viewModel.session.guest?.uuid?.takeIf { it.isNotBlank() }
            ?: viewModel.session.guest?.makerId
        // The fan id is only requested when the session holds a non-empty token
        val fanId = if (viewModel.session.auth?.authToken.isNullOrEmpty()) null
        else viewModel.loginManager.getProvider().getToken()
        val fcmToken = viewModel.dataStorePreferences.getString("fcm_token")

        // A missing id or token is sent as an empty string; the map may be empty.
        val result = viewModel.postNotificationsForUserUseCase(guestId.orEmpty(), fanId.orEmpty(), fcmToken.orEmpty(), notificationList)

        // A Left here carries the post's error, and a Right carries its returned map.
        viewModel.saveState.value = UiSaveNotificationsState(
            save = result
        )
        viewModel.loadingState.value = UiLoadingState(loading = false)

        // The logged ids are looked up again: the guest id here is the uuid only, so it can differ
        // from the makerId that was posted.
        val loggedGuestId = viewModel.session.guest?.uuid
        val loggedFanId = if (viewModel.session.auth?.authToken.isNullOrEmpty()) null
        else viewModel.loginManager.getProvider().getToken()

        val finalMessage = """
                ------------- SEND NOTIFICATIONS ----------------
                guestId: $loggedGuestId
                fanId: $loggedFanId
                notificationList: $notificationList
                ------------------------------------------------
            """.trimIndent()

        // The entry is keyed by the guest's makerId, or an empty string when there is no guest.
        viewModel.analytics.appendLogEntry(viewModel.context, viewModel.session.guest?.makerId ?: "", finalMessage)
    }
}
