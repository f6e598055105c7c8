/*
 * Draws the favourite players picker for its back stack entry, turning the held snackbar state and
 * nav controller into the screen's callbacks. The scope and entry it receives are never read.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import favourites.FavouritePlayerScreen

/** The favourite players picker of the favourites hub ("favouritePlayer"). */
internal class FavouritePlayerContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // New callback objects are built on each composition, and each wraps the same
        // navController, so back and logout act on the live back stack.
        FavouritePlayerScreen(
            snackbarHostState = snackbarState,
            onBack = PopBackStackCallback(navController),
            onLogout = NavigateToMoreSecond(navController),
        )
    }
}
