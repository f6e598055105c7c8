/*
 * Opens a social network's URL through AppNavigation when invoked, using the navigation controller
 * and URI handler it was built with.
 */
package app.ui.more

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.football.model.SocialNetwork
import app.navigation4.AppNavigation

class OpenUrlAction(
    private val item: SocialNetwork,
    private val navController: NavController,
    private val uriHandler: UriHandler,
) : () -> Unit {
    override fun invoke() {
        // An empty URL makes the click do nothing.
        if (item.url.isNotEmpty()) {
            AppNavigation.openExternalUrl(navController, uriHandler, item.url)
        }
    }
}
