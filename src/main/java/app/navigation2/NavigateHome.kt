/*
 * Opens the filter destination through AppNavigation.navigateToFilter, passing null as the second
 * argument on every call.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation
import kotlin.jvm.functions.Function0

class NavigateHome(val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        AppNavigation.navigateToFilter(navController, null)
    }
}
