package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

class ClearSessionAction(
    private val flag: Boolean,
    private val presenter: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Same flow as ConditionalNavigateAction, except the login screen is shown with
        // the register flag set.
        if (flag) {
            if (presenter.isLoadingProducts) {
                presenter.getLoginType().showLoginScreen(navController, null, true)
            } else {
                onFallback()
            }
        }
    }
}
