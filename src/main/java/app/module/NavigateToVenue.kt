/*
 * Opens the content screen of the VENUE type for the given venue string; taps do nothing without a
 * controller.
 */
package app.module

import androidx.navigation.NavController
import app.navigation4.AppNavigation
import content.ContentType2

class NavigateToVenue(
    private val navController: NavController?
) : (String) -> Unit {
    override fun invoke(venue: String) {
        if (navController != null) {
            AppNavigation.navigateToContent(
                navController,
                ContentType2.VENUE.type,
                venue,
                false
            )
        }
    }
}
