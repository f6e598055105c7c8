/*
 * Reads stored privacy content from preferences, returning an empty string when the key is absent.
 */
package app.login.druid

private suspend fun LoginScreenDruidViewModel.getPrivacyPolicyContent(): String {
    return dataStorePreferences.getString("CONTENT_PRIVACY") ?: ""
}
