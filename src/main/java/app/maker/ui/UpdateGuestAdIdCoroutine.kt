/*
 * Clears the session of the login manager's current login type when update runs.
 */
package app.maker.ui

class UpdateGuestAdIdCoroutine(
    private val viewModel: LoginSessionViewModel,
) {
    suspend fun update() {
        viewModel.loginManager.getLoginType().clearSession()
    }
}
