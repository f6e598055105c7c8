/*
 * Turns a back press into a step chosen from LoginManager flags. With isRecaptchaEnabled set, it
 * moves forward through AppNavigation instead of popping. Otherwise it pops the back stack.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager
import app.navigation4.AppNavigation

internal class BackNavigationAction(
    private val loginManager: LoginManager,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // Picks the next screen from the login state, or simply goes back
        if (loginManager.isRecaptchaEnabled) {
            // Branch order matters: isLoadingBrandings being false wins even when isConfigEnabled
            // is true.
            if (!loginManager.isLoadingBrandings) {
                AppNavigation.navigateToPrivacyPolicy(navController)
            } else if (loginManager.isConfigEnabled) {
                AppNavigation.navigateToNotifications(navController)
            } else {
                AppNavigation.navigateToMain(navController)
            }
        } else {
            navController.popBackStack()
        }
    }
}
