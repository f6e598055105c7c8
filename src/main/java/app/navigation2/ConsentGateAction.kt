/*
 * A click handler gated on enabled: while products are loading it opens the login screen with
 * extra arguments null and true, otherwise it runs onFallback.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

class ConsentGateAction(
    private val enabled: Boolean,
    private val uiState: LoginManager,
    private val navController: NavController,
    private val onFallback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!enabled) return
        if (uiState.isLoadingProducts) {
            uiState.loginType.showLoginScreen(navController, null, true)
        } else {
            onFallback()
        }
    }
}
