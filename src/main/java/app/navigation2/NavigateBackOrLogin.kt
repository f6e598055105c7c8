/*
 * Success action for the in-app login: with isRecaptchaEnabled set it navigates to main through
 * AppNavigation, otherwise it pops back one entry; the flag is checked on each call.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager
import app.navigation4.AppNavigation
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NavigateBackOrLogin(
    val viewModel: LoginManager,
    val navController: NavController,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (viewModel.isRecaptchaEnabled) {
            AppNavigation.navigateToMain(navController)
        } else {
            navController.popBackStack()
        }
    }
}
