/*
 * Back callback whose destination depends on two LoginManager flags, read fresh at each call.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager
import app.navigation4.AppNavigation

class PopBackOrHomeAction(
    private val screenState: LoginManager,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // Recaptcha and config both true go to notifications; recaptcha alone goes to main;
        // recaptcha false pops regardless of config.
        if (screenState.isRecaptchaEnabled && screenState.isConfigEnabled)
            AppNavigation.navigateToNotifications(navController)
        else if(screenState.isRecaptchaEnabled)
            AppNavigation.navigateToMain(navController)
        else
            navController.popBackStack()
    }

}
