/*
 * Hosts the favourites team picker as a destination. Back pops the stack, and logout goes to the
 * "more" route through NavigateToMoreSecond.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController

/** The favourite team picker of the favourites hub. */
internal class FavouriteTeamScreen(
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The package-qualified name is needed because this class has the same simple name. Logout
        // removes an existing "more" entry and everything above it before pushing a fresh one.
        favourites.FavouriteTeamScreen(
            snackbarHostState = snackbarState,
            onBack = PopBackStackCallback(navController),
            onLogout = NavigateToMoreSecond(navController),
        )
    }
}
