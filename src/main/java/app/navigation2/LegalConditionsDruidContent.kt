package app.navigation2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import consent.PrivacyPolicyScreenDruid

/**
 * Privacy policy destination. What the button does depends on isAccepted, which is fixed when this
 * object is built and not read from the back stack entry.
 */
class LegalConditionsDruidContent(
    private val context: Context,
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
    private val viewModel: AnalyticsTracker,
    private val presenter: LoginManager,
    private val isAccepted: Boolean,
) : (
    @JvmSuppressWildcards AnimatedContentScope.(NavBackStackEntry, Composer, Int) -> Unit
) {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Context and presenter reach only ReadyStateAction; the screen itself never receives
        // them.
        PrivacyPolicyScreenDruid(
            snackbarHostState = snackbarState,
            navController = navController,
            viewModel = viewModel,
            onButtonPressed = ReadyStateAction(context, navController, presenter, isAccepted),
        )
    }
}
