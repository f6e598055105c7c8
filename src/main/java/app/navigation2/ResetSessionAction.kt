/*
 * A zero-argument action that asks the LoginManager's current login service to open the login step
 * on the held controller.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

internal class ResetSessionAction(
    private val viewModel: LoginManager,
    private val navController: NavController,
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.loginType.openLogin(navController)
    }
}
