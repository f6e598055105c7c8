/*
 * A zero-argument action that sends the held controller forward to onboarding through
 * AppNavigation, not back.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation

internal class ControllerBackAction(private val navController: NavController) :
    Function0<Unit> {
    override operator fun invoke() {
        AppNavigation.navigateToOnBoarding(navController)
    }
}
