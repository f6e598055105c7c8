package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import onboarding.OnBoardingMoreComposable

internal class OnBoardingMoreContent(val navController: NavController) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Both callbacks pop two entries, so this screen and the entry below it are removed
        // together.
        OnBoardingMoreComposable(
            onPopBack = {
                navController.popBackStack()
                navController.popBackStack()
            },
            onBack = {
                navController.popBackStack()
                navController.popBackStack()
            },
        )
    }
}
