/*
 * Copies the stored IS_FIRST_TIME_APP flag into isRecaptchaEnabled, using true when it is unset.
 */
package app.maker.ui

suspend fun LoginSessionViewModel.firstTimeAppCoroutine() {
    loginManager.isRecaptchaEnabled = dataStorePreferences.getBoolean("IS_FIRST_TIME_APP") ?: true
}
