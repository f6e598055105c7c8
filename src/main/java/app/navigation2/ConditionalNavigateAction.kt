/*
 * Runs only when the flag is set. It then shows the login screen while the manager reports
 * products loading, or calls the fallback otherwise.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

class ConditionalNavigateAction(
    private val flag: Boolean,
    private val presenter: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // With the flag false the call does nothing at all, not even the fallback.
        if (flag) {
            if (presenter.isLoadingProducts) {
                presenter.getLoginType().showLoginScreen(navController)
            } else {
                onFallback()
            }
        }
    }
}
