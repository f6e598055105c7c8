/*
 * Callback that lets the current login type navigate, but only when that type reports a signed-in
 * user.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

class ConditionalNavigateAction2(
    val accountHolder: LoginManager,
    val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        val isLoggedIn = accountHolder.loginType.isLoggedIn()
        if (isLoggedIn) {
            accountHolder.loginType.navigate(navController)
        }
    }
}
