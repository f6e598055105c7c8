/*
 * Guards a click on the manager's flags, checked in order: isLoggedIn must hold, then
 * isLoadingProducts picks the login service's showLoginScreen over the caller's fallback.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

/**
 * 已登入時前往目的地或執行 [fallbackAction]，未登入時不做任何事。
 */
internal class ConditionalCallbackAction(
    val screenState: LoginManager,
    val navController: NavController,
    val fallbackAction: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (screenState.isLoggedIn) {
            if (screenState.isLoadingProducts) {
                screenState.getLoginType().showLoginScreen(navController)
            } else fallbackAction()
        }
    }
}
