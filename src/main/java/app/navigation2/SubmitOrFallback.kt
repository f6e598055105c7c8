/*
 * Gate for the register or submit click. Nothing happens unless LoginManager.isLoggedIn holds.
 * When logged in and isLoadingProducts is set, loginType shows the login screen with
 * includeBackstack set; otherwise the caller's onFallback runs.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager
import kotlin.jvm.internal.Lambda

internal class SubmitOrFallback(
    val viewModel: LoginManager,
    val navController: NavController,
    val onFallback: Function0<Unit>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (viewModel.isLoggedIn) {
            if (viewModel.isLoadingProducts) {
                viewModel.loginType.showLoginScreen(navController, includeBackstack = true)
            } else {
                onFallback()
            }
        }
    }
}
