/*
 * Close handler for login. It may show a banner, then navigates to the privacy policy or
 * onboarding, or pops back.
 */
package app.navigation2

import android.content.Context
import androidx.navigation.NavController
import app.login2.LoginManager
import app.navigation4.AppNavigation
import onetrust.ui.BannerLauncher

class LoginCloseAction(
    private val context: Context,
    private val navController: NavController,
    private val uiState: LoginManager,
    private val closeOnSuccess: Boolean,
) : () -> Unit {
    override fun invoke() {
        // The banner shows only when both flags are set, the same case that ends in onboarding.
        // closeOnSuccess becomes followRoutingRules, and with recaptcha off the handler just pops.
        if (uiState.isRecaptchaEnabled && uiState.isLoadingBrandings) {
            BannerLauncher.showBannerIfNeeded(
                context,
                followRoutingRules = closeOnSuccess,
            )
        }
        if (uiState.isRecaptchaEnabled) {
            if (!uiState.isLoadingBrandings) {
                AppNavigation.navigateToPrivacyPolicy(navController)
            } else {
                AppNavigation.navigateToOnBoarding(navController)
            }
        } else {
            navController.popBackStack()
        }
    }
}
