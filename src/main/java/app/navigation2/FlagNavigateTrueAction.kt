package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

/**
 * flag 為 true 時：isLoadingProducts 為 true 前往目的地，否則執行 [fallbackAction]；為 false 時不執行任何動作。
 */
internal class FlagNavigateTrueAction(
    val flag: Boolean,
    val screenState: LoginManager,
    val navController: NavController,
    val fallbackAction: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (flag) {
            if (screenState.isLoadingProducts) {
                // The sign-in as a register click (true in the third slot), unlike FlagNavigateAction and
                // FlagNavigateFalseAction.
                screenState.getLoginType().showLoginScreen(navController, null, true)
            } else fallbackAction()
        }
    }
}
