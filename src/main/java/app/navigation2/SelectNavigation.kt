/*
 * Post-login routing. Notifications open only when isRecaptchaEnabled and isConfigEnabled both
 * hold. Every other combination reaches navigateToMain; for example, isRecaptchaEnabled true with
 * isConfigEnabled false goes to main. Both flags are read at call time.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager
import app.navigation4.AppNavigation
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SelectNavigation(
    val viewModel: LoginManager,
    val navController: NavController,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (viewModel.isRecaptchaEnabled && viewModel.isConfigEnabled) {
            AppNavigation.navigateToNotifications(navController)
        } else if (viewModel.isRecaptchaEnabled) {
            AppNavigation.navigateToMain(navController)
        } else {
            AppNavigation.navigateToMain(navController)
        }
    }
}
