/*
 * Destination that reads the team arguments from the back stack entry and passes them to the team
 * screen, with back popping the stack.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.garroza.GarroZaScreen

class GarroZaDestination(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // The id and name fall back to empty strings when the entry has no arguments or lacks the
        // key.
        val teamId = it.arguments?.getString("teamId") ?: ""
        val teamName = it.arguments?.getString("teamName") ?: ""

        GarroZaScreen(
            teamId = teamId,
            teamName = teamName,
            colorAccentTeam = "#${it.arguments?.getString("colorAccentTeam")}",
            onBack = PopBackStackAction6(navController)
        )
    }
}
