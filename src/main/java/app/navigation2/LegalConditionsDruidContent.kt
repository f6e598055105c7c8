/*
 * Shows the Druid privacy policy screen as a navigation destination. On confirm it runs
 * LegalConditionsAction, built from the context, controller, login manager and acceptance flag
 * given at construction.
 */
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
import consent.PrivacyPolicyScreenDruid

/** The first-run privacy policy of the Druid login: accepting it runs LegalConditionsAction. */
class LegalConditionsDruidContent(
    private val context: Context,
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
    private val viewModel: AnalyticsTracker,
    private val presenter: LoginManager,
    private val isAccepted: Boolean,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A new LegalConditionsAction is built on every recomposition. isAccepted is passed
        // through unchanged, so it holds the value this content was created with rather than any
        // later state.
        PrivacyPolicyScreenDruid(
            snackbarHostState = snackbarState,
            navController = navController,
            telemetry = viewModel,
            onClickConfirm = LegalConditionsAction(context, navController, presenter, isAccepted),
        )
    }
}
