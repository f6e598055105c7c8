/*
 * A zero-argument action that asks BannerLauncher to show its banner if needed, then opens the
 * recovery step of the current login service.
 */
package app.navigation2

import android.content.Context
import androidx.navigation.NavController
import app.login2.LoginManager
import app.login2.LoginService
import onetrust.ui.BannerLauncher

internal class LegalConditionsAction(
    private val context: Context,
    private val navController: NavController,
    private val viewModel: LoginManager,
    private val acceptDefault: Boolean,
) : Function0<Unit> {
    override operator fun invoke() {
        // The banner call comes before navigation and receives acceptDefault unchanged.
        BannerLauncher.showBannerIfNeeded(context, acceptDefault)
        // The login type and the three flags are read from LoginManager on each call.
        val type: LoginService = viewModel.loginType
        type.openRecovery(
            navController = navController,
            viewModel.isConfigEnabled,
            viewModel.isRecaptchaEnabled,
            viewModel.isStylesEnabled,
        )
    }
}
