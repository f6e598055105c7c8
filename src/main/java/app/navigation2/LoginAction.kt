/*
 * On each invoke, not at construction, reads the login type and the isConfigEnabled and
 * isRecaptchaEnabled flags from LoginManager. It then hands both flags to that login type's
 * onboarding navigation.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

internal class LoginAction(
    private val loginManager: LoginManager,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        val loginType = loginManager.getLoginType()
        val isConfigEnabled: Boolean = loginManager.isConfigEnabled
        val isRecaptchaEnabled: Boolean = loginManager.isRecaptchaEnabled
        loginType.navigateToOnboarding(navController, isConfigEnabled, isRecaptchaEnabled)
    }
}
