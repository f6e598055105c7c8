package app.module

import androidx.navigation.NavController
import app.navigation4.AppNavigation.navigateToWebView
import app.football.model.SocialNetwork

/**
 * Opens the social network link in a web view.
 */
class OpenDetailFromResult(private val navController: NavController?) : (SocialNetwork) -> Unit {
    override fun invoke(it: SocialNetwork) {
        // Uses the network's url and name. A null controller means nothing is opened.
        navController?.let { nav ->
            navigateToWebView(nav, it.url, it.name, false)
        }
    }
}
