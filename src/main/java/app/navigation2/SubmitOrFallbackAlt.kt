/*
 * Same gate as SubmitOrFallback: a logged-out user gets no action. When logged in,
 * isLoadingProducts leads to loginType.showLoginScreen with true as the second argument; otherwise
 * onFallback is called.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SubmitOrFallbackAlt(
    val viewModel: LoginManager,
    val navController: NavController,
    val onFallback: Function0<Unit>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (viewModel.isLoggedIn) {
            if (viewModel.isLoadingProducts) {
                viewModel.loginType.showLoginScreen(navController, true)
            } else {
                onFallback()
            }
        }
    }
}
