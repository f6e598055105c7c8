/*
 * Callback that opens the URL it receives in the app web view, passing the stored url as the third
 * argument and false as the fourth.
 */
package consent

import androidx.navigation.NavController
import app.navigation4.AppNavigation

internal class OpenLegalPageLambda(
    private val navController: NavController,
    private val url: String,
) : (String) -> Unit {
    override fun invoke(urlLegalPages: String) {
        AppNavigation.navigateToWebView(navController, urlLegalPages, url, false)
    }
}
