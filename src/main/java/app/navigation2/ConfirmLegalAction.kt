/*
 * A zero-argument action that reads the login type and config flag from LoginManager at call time,
 * then asks that login service to go to the language step.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager
import app.login2.LoginService

internal class ConfirmLegalAction(
    private val viewModel: LoginManager,
    private val navController: NavController,
) : Function0<Unit> {
    override operator fun invoke() {
        val type: LoginService = viewModel.loginType
        // The flag is nullable and is passed through unchanged.
        val isConfigEnabled: Boolean? = viewModel.isConfigEnabled
        type.navigateToLanguage(navController, isConfigEnabled)
    }
}
