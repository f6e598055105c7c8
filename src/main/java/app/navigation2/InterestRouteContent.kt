/*
 * Shows the interests settings screen for a navigation destination. The animation scope and back
 * stack entry are not used; the screen gets the shared snackbar state and a back action built from
 * the stored controller.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import favourites.SettingInterestsScreen

/** The interests the user follows ("interests"). */
class InterestRouteContent(
    val snackbarState: SnackbarHostState,
    navController: NavHostController
) {
    /**
     * Kept as the NavController supertype, which is the type the back action is given.
     */
    val navController: NavController = navController

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Each composition builds a new InterestsBackAction around the same controller.
        SettingInterestsScreen(
            snackbarHostState = snackbarState,
            onBack = InterestsBackAction(navController),
        )
    }
}
