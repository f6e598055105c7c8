/*
 * Returns the stored IS_PUT_NOTIFICATIONS_SUCCESS flag, or true when it is unset.
 */
package app.maker.ui

suspend fun LoginSessionViewModel.putNotificationsCoroutine(): Boolean {
    return dataStorePreferences.getBoolean("IS_PUT_NOTIFICATIONS_SUCCESS") ?: true
}
