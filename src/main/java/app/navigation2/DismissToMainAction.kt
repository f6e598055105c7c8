/*
 * Zero-argument callback that hands its NavController to AppNavigation.navigateToMain each time it
 * is invoked.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation

class DismissToMainAction(val navController: NavController) : () -> Unit {

    override fun invoke() {
        AppNavigation.navigateToMain(navController)
    }
}
