/*
 * When disabled, invoke does nothing. When enabled, it shows the login screen of LoginManager's
 * current login type while isLoadingProducts is true, and otherwise calls onFallback.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

internal class ConditionalLoginAction(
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
