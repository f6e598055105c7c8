/*
 * Forwards the chosen AuthScreenType, with the nav controller, to
 * AppNavigation.navigateToDestination; no other state is read.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation
import app.ui.utils.AuthScreenType

class OpenDestinationUrlAction(
    private val navController: NavController,
) : (AuthScreenType) -> Unit {
    override fun invoke(destinationUrl: AuthScreenType) {
        AppNavigation.navigateToDestination(
            navController,
            destinationUrl,
        )
    }
}
