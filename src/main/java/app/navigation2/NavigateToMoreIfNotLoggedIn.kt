/*
 * Routes by a login flag captured at construction. Logged out goes to "more" and replaces any
 * existing "more" entry; logged in goes to main.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation
import kotlin.jvm.functions.Function0

class NavigateToMoreIfNotLoggedIn(
    val isLoggedIn: Boolean,
    val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        if (!isLoggedIn) {
            navController.navigate("more", NavigateToMorePopUp)
        } else {
            AppNavigation.navigateToMain(navController)
        }
    }
}
