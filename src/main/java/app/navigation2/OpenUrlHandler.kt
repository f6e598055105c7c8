/*
 * Opens each received URL in the web view under the fixed constructor title, passing false as the
 * last flag.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation

internal class OpenUrlHandler(
    private val navController: NavController,
    private val title: String
) : (String) -> Unit {
    override fun invoke(url: String) {
        AppNavigation.navigateToWebView(navController, url, title, false)
    }
}
