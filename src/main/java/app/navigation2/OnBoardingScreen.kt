package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.login2.LoginManager
import onboarding.OnBoardingMoreComposable

/**
 * First-run onboarding (welcome, team, players, interests): skipping or finishing goes on to the
 * login service's next step (the notification opt-in or the first page).
 */
internal class OnBoardingScreen(
    private val viewModel: LoginManager,
    private val navController: NavController,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        OnBoardingMoreComposable.OnBoardingScreen(
            onBack = ApplyPreferenceAction(viewModel, navController),
            onFinish = ConfirmLegalAction(viewModel, navController),
        )
    }
}
