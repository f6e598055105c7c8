/*
 * Reads the stored profile URL, or an empty string when no value is stored.
 */
package app.login.druid

suspend fun LoginScreenDruidViewModel.getProfileURL() = dataStorePreferences.getString("DRUID_PROFILE_URL") ?: ""
