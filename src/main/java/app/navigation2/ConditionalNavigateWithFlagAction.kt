package app.navigation2

import androidx.navigation.NavController
import app.login2.LoginManager

/**
 * The comparator route's sign-up action: with the flag set, the sign-in as a register click while products load
 * (as FlagNavigateWithTrueAction does), else the sign-up fallback; with it unset nothing runs.
 */
internal class ConditionalNavigateWithFlagAction(
    private val fromNavBar: Boolean,
    private val viewModel: LoginManager,
    private val navController: NavController,
    private val onFallbackWithFlag: () -> Unit,
) : () -> Unit {
    override fun invoke() = FlagNavigateWithTrueAction(fromNavBar, viewModel, navController, onFallbackWithFlag)()
}
