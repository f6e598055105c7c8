package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import app.login2.LoginManager
import consent.PrivacyPolicyScreenDsp
import onetrust.ui.BannerLauncher

/**
 * The first-run privacy policy of the DSP login ("privacyPolicy"): accepting it shows the consent
 * banner when the consent SDK is on and due, then opens the login service's consents step.
 */
internal class LegalConditionsDsp(
    private val context: Context,
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
    private val screenState: AnalyticsTracker,
    private val viewModel: LoginManager,
    private val acceptDefault: Boolean,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PrivacyPolicyScreenDsp(
            snackbarHostState = snackbarState,
            telemetry = screenState,
            navController = navController,
            onClickConfirm = {
                BannerLauncher.showBannerIfNeeded(context, acceptDefault)
                ResetSessionAction(viewModel, navController).invoke()
            },
        )
    }
}
