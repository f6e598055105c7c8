/*
 * Completion handler for the login screen that routes by LoginManager flags to notifications, main
 * or the privacy policy, or else pops back.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager
import app.navigation4.AppNavigation

class ProfileBackAction(
    private val uiState: LoginManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        if (uiState.isRecaptchaEnabled) {
            // Order matters: the combined check must come before the brandings-only one, or
            // notifications would never be reached.
            if (uiState.isLoadingBrandings && uiState.isConfigEnabled) {
                AppNavigation.navigateToNotifications(navController)
            } else if (uiState.isLoadingBrandings) {
                AppNavigation.navigateToMain(navController)
            } else {
                AppNavigation.navigateToPrivacyPolicy(navController)
            }
        } else {
            navController.popBackStack()
        }
    }
}
