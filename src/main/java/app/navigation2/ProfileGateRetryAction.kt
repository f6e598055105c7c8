/*
 * Logged-out clicks are ignored; logged-in clicks open the login screen if isLoadingProducts is
 * true and invoke onFallback when it is false.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

class ProfileGateRetryAction(
    private val uiState: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!uiState.isLoggedIn) return
        if (uiState.isLoadingProducts) {
            uiState.loginType.showLoginScreen(navController)
        } else {
            onFallback()
        }
    }
}
