/*
 * Opens the profile route, first popping back to the More tab as PopUpToMoreNotInclusiveBuilder
 * configures.
 */
package app.navigation2

import androidx.navigation.NavController

class NavigateToProfileAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("profile", PopUpToMoreNotInclusiveBuilder)
    }
}
