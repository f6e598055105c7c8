/*
 * Sets the SHOW_NOTIFICATIONS preference to false in the view model's data store.
 */
package app.maker.ui

class ShowNotificationsFirstTimeCoroutine(
    private val viewModel: LoginSessionViewModel,
) {
    suspend fun save() {
        viewModel.dataStorePreferences.putBoolean("SHOW_NOTIFICATIONS", false)
    }
}
