/*
 * Navigation callback that, when invoked with no arguments, sends its stored controller to
 * onboarding through AppNavigation.navigateToOnBoarding.
 */
package app.navigation2

import androidx.navigation.NavController
import app.navigation4.AppNavigation

class ControllerAction(
    private val controller: NavController,
): Function0<Unit> {

    override fun invoke() {
        AppNavigation.navigateToOnBoarding(controller)
    }
}
