/*
 * Only for a logged-in user, calls the current login type's showLoginScreen with the nav
 * controller, null and true, whichever way isLoadingProducts reads; when logged out nothing
 * happens.
 */
package app.maker.ui

import androidx.navigation.NavHostController
import app.login2.LoginManager

class OpenScreenWhenReadyWithFlagAction(
    private val uiState: LoginManager,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        if (uiState.isLoggedIn) {
            if (uiState.isLoadingProducts) {
                uiState.getLoginType().showLoginScreen(navController, null, true)
            } else {
                uiState.getLoginType().showLoginScreen(navController, null, true)
            }
        }
    }
}
