/*
 * Returns to the "profile" route registered by addProfileScreen, with popping set by
 * PopUpToMoreNotInclusiveBuilder.
 */
package app.navigation2

import androidx.navigation.NavController

internal class RalriVelBackToProfileAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = "profile", builder = PopUpToMoreNotInclusiveBuilder)
    }
}
