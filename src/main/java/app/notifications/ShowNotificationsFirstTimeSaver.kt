/*
 * Stores false under the SHOW_NOTIFICATIONS key in the view model's preference store.
 */
package app.notifications

class ShowNotificationsFirstTimeSaver(private val viewModel: NotificationsViewModel) {
    suspend fun save() {
        viewModel.dataStorePreferences.putBoolean(
            "SHOW_NOTIFICATIONS",
            false
        )
    }
}
