package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import editprofile.EditProfileScreen

/**
 * Destination for editing the profile; back pops the stack, and success navigates through
 * NavigateToMoreAlt.
 */
class EditProfileDestination(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AnalyticsTracker
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // The Unit key runs the tracking job once when this destination enters composition.
        LaunchedEffect(Unit) {
            TrackEditProfileEventJob(viewModel).invoke()
        }
        EditProfileScreen(
            snackbarHostState = snackbarHostState,
            clickOnBack = PopBackStackAction10(navController),
            clickOnSuccess = NavigateToMoreAlt(navController)
        )
    }
}
