package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import consent.PrivacyPolicyScreenDsp

internal class LegalConditionsMoreMenuContent2(
    val snackbarHostState: SnackbarHostState,
    val navController: NavController,
    val viewModel: AnalyticsTracker,
    val screenState: LoginManager,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // isMoreMenu = true selects the more-menu variant. A new ResetSessionAction is built on
        // every recomposition.
        PrivacyPolicyScreenDsp(
            snackbarHostState,
            isMoreMenu = true,
            viewModel = viewModel,
            navController = navController,
            onReset = ResetSessionAction(screenState, navController),
        )
    }
}
