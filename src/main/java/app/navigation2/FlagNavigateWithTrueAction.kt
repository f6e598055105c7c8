package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

/**
 * flag 為 true 時：isLoadingProducts 為 true 前往目的地，否則執行 [fallbackAction]；為 false 時不做任何事。
 */
internal class FlagNavigateWithTrueAction(
    val flag: Boolean,
    val screenState: LoginManager,
    val navController: NavController,
    val fallbackAction: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // flag is fixed at construction.
        if (flag) {
            if (screenState.isLoadingProducts) {
                // Navigates to onboarding with true in the second slot; this action is otherwise
                // identical to FlagNavigateTrueAction.
                screenState.getLoginType().navigateToOnboarding(
                    navController,
                    true,
                    null,
                )
            } else fallbackAction()
        }
    }
}
