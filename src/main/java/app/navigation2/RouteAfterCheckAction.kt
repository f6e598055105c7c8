/*
 * Routes on the manager's flags: both true opens notifications, recaptcha alone opens main, and
 * any other case pops one entry.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager
import app.navigation4.AppNavigation

internal class RouteAfterCheckAction(
    val screenState: LoginManager,
    val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        with(screenState) {
            when {
                // The combined case must come first, or the recaptcha-only branch would catch it.
                isRecaptchaEnabled && isConfigEnabled -> AppNavigation.navigateToNotifications(navController)
                isRecaptchaEnabled -> AppNavigation.navigateToMain(navController)
                else -> navController.popBackStack()
            }
        }
    }
}
