/*
 * Behaves like FirstNavigationAction: it navigates to wherever the LoginManager's login type
 * leads, read at each call.
 */
package app.ui.more

import androidx.navigation.NavController
import app.login2.LoginManager

class SecondNavigationAction(
    private val navigationHost: LoginManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navigationHost.getLoginType().navigate(navController)
    }
}
