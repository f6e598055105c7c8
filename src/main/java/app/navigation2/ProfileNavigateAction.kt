/*
 * A two-way handler: with recaptcha enabled on the login manager it navigates to the main
 * destination, otherwise it pops the back stack.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager
import app.navigation4.AppNavigation

class ProfileNavigateAction(
    private val uiState: LoginManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        if (uiState.isRecaptchaEnabled) {
            AppNavigation.navigateToMain(navController)
        } else {
            navController.popBackStack()
        }
    }
}
