/*
 * Builds a path from the destination route with both arguments appended as segments, so id 7 and
 * document A1 give route/7/A1.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation5.Destination

internal class RalriVelNavigation(private val navController: NavController) : (String, String) -> Unit {
    override fun invoke(idRalriVel: String, documentNumber: String) {
        navController.navigate("${Destination.EditPersonalDataRalriVelDestination.instance.route}/${idRalriVel}/${documentNumber}")
    }
}
