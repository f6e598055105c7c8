/*
 * Zero-argument callback that, whenever invoked, sends the given controller to the
 * user-predictions destination.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation

class CloseScreenAction(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        AppNavigation.navigateToUserPredictions(navController)
    }

}
