/*
 * A zero-argument action that does nothing unless acceptDefault is true. When it is true, it shows
 * the login screen while products are loading and calls onFallback otherwise.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

internal class ProfileCheckAction(
    private val acceptDefault: Boolean,
    private val viewModel: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        if (acceptDefault) {
            // This is read on each call, so the branch follows the LoginManager's current state.
            if (viewModel.isLoadingProducts) {
                viewModel.loginType.showLoginScreen(navController)
            } else {
                onFallback.invoke()
            }
        }
    }
}
