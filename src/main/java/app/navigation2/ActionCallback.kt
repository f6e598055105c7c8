/*
 * Turns a string callback into navigation: each received action goes to
 * AppNavigation.navigateToFilter with the held controller.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation

class ActionCallback(private val navController: NavController) : Function1<String, Unit> {
    override fun invoke(action: String) {
        AppNavigation.navigateToFilter(navController, action)
    }
}
