/*
 * Reads the stored login URL, or an empty string when no value is stored.
 */
package app.login.druid

suspend fun LoginScreenDruidViewModel.getTokenUrl() = dataStorePreferences.getString("FAN_LOGIN_URL") ?: ""
