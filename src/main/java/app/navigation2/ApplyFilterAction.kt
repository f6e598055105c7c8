/*
 * Opens onboarding through the manager's chosen login service, forwarding the manager's config and
 * recaptcha flags unchanged.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

internal class ApplyFilterAction(
    val screenState: LoginManager,
    val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        // Inside with, the bare flag names below resolve to screenState's properties.
        with(screenState) {
            val loginService = screenState.getLoginType()
            loginService.navigateToOnboarding(
                navController,
                isConfigEnabled = isConfigEnabled,
                isRecaptchaEnabled = isRecaptchaEnabled,
            )
        }
    }
}
