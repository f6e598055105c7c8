/*
 * Turns a URL callback into web-view navigation, passing the fixed route from construction with
 * every URL.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation

class NavigateToUrlAction(
    private val navController: NavController,
    private val route: String
) : (String) -> Unit {

    override fun invoke(url: String) {
        AppNavigation.navigateToWebView(navController, url, route, false)
    }

}
