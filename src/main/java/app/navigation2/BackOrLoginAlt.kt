/*
 * Back handler for the in-app login screen: when LoginManager.isRecaptchaEnabled is set it goes to
 * onboarding through AppNavigation, otherwise it pops one back-stack entry.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager
import app.navigation4.AppNavigation
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class BackOrLoginAlt(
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
