/*
 * Adapts a string-taking callback into filter navigation, passing each action string unchanged to
 * AppNavigation.navigateToFilter.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation

class ActionNavigateHandler(
    private val navController: NavController,
) : (String) -> Unit {
    override fun invoke(action: String) {
        AppNavigation.navigateToFilter(navController, action)
    }
}
