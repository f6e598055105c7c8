/*
 * Opens the content screen for the clicked venue id; with no NavController the click is ignored.
 */
package app.module

import androidx.navigation.NavController
import app.navigation4.AppNavigation
import content.ContentType2

class VenueClickLambda(
    private val navController: NavController?
) : (String) -> Unit {
    override fun invoke(venue: String) {
        val nav = this.navController ?: return
        AppNavigation.navigateToContent(nav, ContentType2.VENUE.type, venue, false)
    }
}
