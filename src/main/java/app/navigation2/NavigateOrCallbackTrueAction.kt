/*
 * Same gate as NavigateOrCallbackAction, except the onboarding call passes isRecaptchaEnabled =
 * true rather than the manager's own flag.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

/**
 * 已登入時前往目的地或執行 [fallbackAction]，未登入時不做任何事。
 */
internal class NavigateOrCallbackTrueAction(
    val screenState: LoginManager,
    val navController: NavController,
    val fallbackAction: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (screenState.isLoggedIn) {
            if (screenState.isLoadingProducts) {
                // Example: when logged in with isLoadingProducts false, fallbackAction runs and no
                // onboarding opens.
                screenState.getLoginType().navigateToOnboarding(
                    navController,
                    isRecaptchaEnabled = true,
                )
            } else fallbackAction()
        }
    }
}
