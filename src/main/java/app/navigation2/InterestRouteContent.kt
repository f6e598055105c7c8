package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

class InterestRouteContent(
    val snackbarState: SnackbarHostState,
    navController: NavHostController
) {
    /**
     * Exposed as the NavController supertype, so host-specific API is unreachable through this
     * property.
     */
    val navController: NavController = navController

    /**
     * Matches a Compose navigation destination's content shape; neither argument is read here.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        favourites.SettingInterestsScreen(
            onNavigateBack = NavigateBackAction5(navController),
            snackbarHostState = snackbarState
        )
    }
}
