package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

/**
 * registerClick 為 true 時：isLoadingProducts 為 true 前往目的地，否則執行 [fallbackAction]；為 false 時不做任何事。
 */
internal class FlagNavigateAction(
    val registerClick: Boolean,
    val screenState: LoginManager,
    val navController: NavController,
    val fallbackAction: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // registerClick is fixed when the action is built, so every call takes the same branch.
        if (registerClick) {
            if (screenState.isLoadingProducts) {
                // The login service's own sign-in, as the news, video and page gates open it.
                screenState.getLoginType().showLoginScreen(navController)
            } else fallbackAction()
        }
    }
}
