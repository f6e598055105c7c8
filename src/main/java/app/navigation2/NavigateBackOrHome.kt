/*
 * Close action for the first-run login: when LoginManager.isRecaptchaEnabled holds it navigates to
 * onboarding, otherwise it pops one back-stack entry; the flag is read on each call.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager
import app.navigation4.AppNavigation
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NavigateBackOrHome(
    val viewModel: LoginManager,
    val navController: NavController,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (viewModel.isRecaptchaEnabled) {
            AppNavigation.navigateToOnBoarding(navController)
        } else {
            navController.popBackStack()
        }
    }
}
