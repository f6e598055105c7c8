package app.login.druid

/**
 * Gives an empty string, never null, when the config has no value.
 */
suspend fun LoginScreenDruidViewModel.getTokenUrl() = configRepository.getString("FAN_LOGIN_URL") ?: ""
