/*
 * Callback that acts only for a logged-in user: while products load it shows the login screen,
 * otherwise runs onNotReady; logged-out calls do nothing.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

class NavigateIfReadyAction(
    private val state: LoginManager,
    private val navController: NavController,
    private val onNotReady: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (state.isLoggedIn) {
            if (state.isLoadingProducts) {
                state.loginType.showLoginScreen(navController, null, true)
            } else onNotReady()
        }
    }
}
