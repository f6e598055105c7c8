/*
 * Fetches the fan profile with the session's auth token and publishes it to druidUserState,
 * returning early without a token.
 */
package app.login.druid

suspend fun LoginScreenDruidViewModel.checkRedirectUrl() {
    val auth = session.auth
    val token = auth?.authToken ?: return

    val result = getDruidFanMeUserUseCase(token, session.fan?.prospectId.orEmpty())
    druidUserState.value =
        LoginScreenDruidViewModel.UiStateGetDruidFanMe(result)
}
