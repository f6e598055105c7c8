/*
 * Does nothing when isEnabled is false. When enabled, isLoadingProducts chooses between showing
 * the current login type's screen and running the caller's onFallback.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

internal class ConditionalNavigationAction(
    private val isEnabled: Boolean,
    private val loginManager: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (isEnabled) {
            if (loginManager.isLoadingProducts) {
                loginManager.getLoginType().showLoginScreen(navController)
            } else {
                onFallback()
            }
        }
    }
}
