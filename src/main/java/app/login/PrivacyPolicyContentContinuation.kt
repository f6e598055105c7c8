/*
 * Reads cached privacy text from preferences, giving an empty string when absent.
 */
package app.login

suspend fun LoginScreenDspViewModel.getPrivacyPolicyContent(
    ): String =
    dataStorePreferences.getString("CONTENT_PRIVACY") ?: ""
