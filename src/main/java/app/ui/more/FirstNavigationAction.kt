/*
 * Click callback that navigates to wherever the LoginManager's login type leads. The login type is
 * read at each call, not fixed at construction.
 */
package app.ui.more

import androidx.navigation.NavController
import app.login2.LoginManager

class FirstNavigationAction(
    private val navigationHost: LoginManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navigationHost.getLoginType().navigate(navController)
    }
}
