/*
 * Opens the language screen through whichever login type the manager reports.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

class ApplyPreferenceAction(
    private val presenter: LoginManager,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Both values are read on each call, not at construction, so the current manager state
        // applies.
        val loginType = presenter.getLoginType()
        val isConfigEnabled = presenter.isConfigEnabled
        loginType.navigateToLanguage(navController, isConfigEnabled)
    }
}
