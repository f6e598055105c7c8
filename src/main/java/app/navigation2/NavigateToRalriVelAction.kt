package app.navigation2

import androidx.navigation.NavController
import app.navigation5.Destination

class NavigateToRalriVelAction(
    private val navController: NavController,
) : (String) -> Unit {
    /**
     * Navigates to "<tickets route>/<idRalriVel>", with the id as the last path segment.
     */
    override fun invoke(idRalriVel: String) {
        navController.navigate(
            Destination.MyTicketsDestination.instance.route +
                "/" +
                idRalriVel,
        )
    }
}
