/*
 * Like ProfileGateAction, but it calls showLoginScreen with the extra arguments null and true.
 * Logged-out clicks return early, and when products are not loading it runs onFallback.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

class ProfileGateWithTrueAction(
    private val uiState: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!uiState.isLoggedIn) return
        if (uiState.isLoadingProducts) {
            uiState.loginType.showLoginScreen(navController, null, true)
        } else {
            onFallback()
        }
    }
}
