/*
 * Zero-argument callback that asks the current login type to navigate to the change-password
 * account action's key through the held NavController.
 */
package profile

import androidx.navigation.NavController
import app.login.ueno.AccountAction
import app.login2.LoginManager

class ChangePasswordAction(
    private val loginManager: LoginManager,
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        loginManager.loginType.navigateTo(navController, AccountAction.CHANGEPASSWORD.getKey())
    }
}
