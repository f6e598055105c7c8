package peltavio

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.carousel.matches.TicketButton
import app.football.model.ButtonTarget
import app.navigation4.AppNavigation

/**
 * A ticket platform's button in the match header's tickets dialog: a SELF target opens the link in
 * the in-app web view, any other opens it outside the app. Without a controller a click does
 * nothing.
 */
class TicketButtonClickHandler(
    private val navController: NavController?,
    private val uriHandler: UriHandler
) : (TicketButton, ButtonTarget) -> Unit {
    override fun invoke(button: TicketButton, target: ButtonTarget) {
        val controller = navController ?: return
        when (target) {
            ButtonTarget.SELF -> AppNavigation.navigateToWebView(controller, button.buttonUrl, "", false)
            else -> AppNavigation.openExternalUrl(controller, uriHandler, button.buttonUrl)
        }
    }
}
