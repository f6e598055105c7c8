package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class FavouriteTeamScreen(
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
) :
    Function2<AnimatedContentScope, NavBackStackEntry, Unit> {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Saving exits by popping the stack. Changing the team goes to a fresh "more" entry,
        // removing the previous one.
        FavouriteTeamScreen(
            snackbarString = snackbarState,
            exitSaveTeam = PopBackStackCallback(navController),
            onChangeFavTeam = NavigateToMoreSecond(navController),
        )
    }
}
