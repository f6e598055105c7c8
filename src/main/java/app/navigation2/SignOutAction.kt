/*
 * Opens login through the login type the manager reports at the moment of invocation.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

class SignOutAction(
    private val presenter: LoginManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        presenter.getLoginType().openLogin(navController)
    }
}
