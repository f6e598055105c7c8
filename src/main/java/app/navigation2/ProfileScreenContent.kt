package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.login.unidy.ProfileScreen

class ProfileScreenContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
    private val viewModel: AnalyticsTracker,
) : (
    @JvmSuppressWildcards AnimatedContentScope.(NavBackStackEntry, Composer, Int) -> Unit
) {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Positional arguments must match ProfileScreen's order. PopBackStackAction2 handles back,
        // and NavigateToProfileAction opens "profile" over "more".
        ProfileScreen(
            null,
            snackbarState,
            viewModel,
            PopBackStackAction2(navController),
            NavigateToProfileAction(navController),
        )
    }
}
