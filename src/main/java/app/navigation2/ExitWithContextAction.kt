/*
 * Callback that first asks BannerLauncher to show its banner, passing flag, only when isEnabled is
 * set, and then navigates to onboarding in every case.
 */
package app.navigation2

import android.content.Context
import androidx.navigation.NavController
import app.navigation4.AppNavigation
import onetrust.ui.BannerLauncher

class ExitWithContextAction(
    private val isEnabled: Boolean,
    private val flag: Boolean,
    private val context: Context,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // When isEnabled is false only the banner step is skipped; the onboarding navigation below
        // still runs.
        if (isEnabled) {
            BannerLauncher.showBannerIfNeeded(context, flag)
        }
        AppNavigation.navigateToOnBoarding(navController)
    }
}
