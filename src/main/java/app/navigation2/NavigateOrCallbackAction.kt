/*
 * Once isLoggedIn holds, isLoadingProducts chooses between the login service's
 * navigateToOnboarding, given only the nav controller, and the caller's fallback; unlike
 * ApplyFilterAction, it forwards no flags.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

/**
 * 已登入時前往目的地或執行 [fallbackAction]，未登入時不做任何事。
 */
internal class NavigateOrCallbackAction(
    val screenState: LoginManager,
    val navController: NavController,
    val fallbackAction: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (screenState.isLoggedIn) {
            if (screenState.isLoadingProducts) {
                screenState.getLoginType().navigateToOnboarding(navController)
            } else fallbackAction()
        }
    }
}
