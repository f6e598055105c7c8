/*
 * Delegates to navigateToMain on LoginManager.loginType, so the result depends on the loginType
 * object current at each call.
 */
package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ProfileAction(
    val viewModel: LoginManager,
    val navController: NavController,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.loginType.navigateToMain(navController)
    }
}
