package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

/**
 * flag 為 true 時：isLoadingProducts 為 true 前往目的地，否則執行 [fallbackAction]；為 false 時不做任何事。
 */
internal class FlagNavigateFalseAction(
    val flag: Boolean,
    val screenState: LoginManager,
    val navController: NavController,
    val fallbackAction: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (flag) {
            if (screenState.isLoadingProducts) {
                // The login service's own sign-in, as a login click.
                screenState.getLoginType().showLoginScreen(navController)
            } else fallbackAction()
        }
    }
}
