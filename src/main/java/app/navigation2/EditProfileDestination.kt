/*
 * Composable destination for editing the profile. On first composition it starts a tracking job,
 * then draws the edit screen inside the delete-profile dialog wrapper, which is given the current
 * color overrides. Back and logout reach the screen as lambdas over the shared nav controller.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import editprofile.EditProfileScreen
import theme.colors.profile.DeleteProfileDialog
import ui.theme.AppTheme

/** Edit profile: back pops; logging out from it goes to the More menu. */
class EditProfileDestination(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AnalyticsTracker
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Keyed on Unit, so the tracking job runs once when the destination enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            TrackEditProfileEventJob(viewModel).run()
        }
        DeleteProfileDialog(AppTheme.LocalColorsOverrides.current) {
            EditProfileScreen(
                snackbarHostState = snackbarHostState,
                onBack = { EditProfileBackAction(navController).invoke() },
                onLogout = { navController.navigate("more") { popUpTo("more") { inclusive = true } } },
            )
        }
    }
}
