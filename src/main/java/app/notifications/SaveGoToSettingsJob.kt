/*
 * Stores a true "OPEN_SETTINGS" flag in the preferences repository.
 */
package app.notifications

class SaveGoToSettingsJob(
    private val viewModel: NotificationsViewModel,
) {

    suspend operator fun invoke() {
        viewModel.dataStorePreferences.putBoolean("OPEN_SETTINGS", true)
    }
}
