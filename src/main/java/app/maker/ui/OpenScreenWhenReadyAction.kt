/*
 * When the login manager reports a logged-in user, asks the current login type to show its login
 * screen on the nav controller, whether or not products are loading; otherwise nothing happens.
 */
package app.maker.ui

import androidx.navigation.NavHostController
import app.login2.LoginManager

class OpenScreenWhenReadyAction(
    private val uiState: LoginManager,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        if (uiState.isLoggedIn) {
            if (uiState.isLoadingProducts) {
                uiState.getLoginType().showLoginScreen(navController)
            } else {
                uiState.getLoginType().showLoginScreen(navController)
            }
        }
    }
}
