package app.login.druid

/**
 * Gives an empty string, never null, when the config has no value.
 */
suspend fun LoginScreenDruidViewModel.getSignUpUrl() = dataStorePreferences.getString("FAN_SIGNUP_URL") ?: ""
