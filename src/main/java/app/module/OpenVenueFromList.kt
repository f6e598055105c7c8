/*
 * Opens the VENUE content page for the given venue identifier. When navController is null the call
 * does nothing.
 */
package app.module

import androidx.navigation.NavController
import app.navigation4.AppNavigation.navigateToContent
import content.ContentType2

class OpenVenueFromList(
    private val navController: NavController?
) : (String) -> Unit {
    override fun invoke(venue: String) {
        navController?.let { navigateToContent(it, ContentType2.VENUE.type, venue, false) }
    }
}
