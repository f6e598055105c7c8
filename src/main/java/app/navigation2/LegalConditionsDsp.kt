package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import android.content.Context
import app.login2.LoginManager

/**
 * Destination content for this privacy policy screen. The back stack entry is not read.
 */
internal class LegalConditionsDsp(
    private val context: Context,
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
    private val screenState: AnalyticsTracker,
    private val viewModel: LoginManager,
    private val acceptDefault: Boolean,
) : Function2<AnimatedContentScope, NavBackStackEntry, Unit> {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Leaving this screen runs the banner check and opens recovery, rather than popping the
        // stack.
        PrivacyPolicyScreenDsp(
            snackbarState = snackbarState,
            screenState = screenState,
            navController = navController,
            exitPrivacyPolicy = LegalConditionsAction(
                context = context,
                navController = navController,
                viewModel = viewModel,
                acceptDefault = acceptDefault,
            ),
        )
    }
}
