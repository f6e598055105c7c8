/*
 * Both OnBoardingScreen callbacks make the same single popBackStack on the held nav controller, so
 * back and finish are indistinguishable to the caller; scope and entry go unused.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import onboarding.OnBoardingMoreComposable

/** Onboarding opened again from the More menu: skipping or finishing returns there. */
internal class OnBoardingMoreContent(val navController: NavController) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        OnBoardingMoreComposable.OnBoardingScreen(
            onBack = { navController.popBackStack() },
            onFinish = { navController.popBackStack() },
        )
    }
}
