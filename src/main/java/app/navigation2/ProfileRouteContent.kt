package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.login2.LoginManager
import app.navigation4.AppNavigation
import profile.ProfileScreen
import theme.colors.profile.DeleteProfileDialog
import ui.theme.AppTheme

/**
 * The profile ("profile"). Unlike the other route contents, invoke takes no scope or back stack
 * entry, so any composable can call it. Signing in goes through the login gate (tryGetLoginUrl
 * when the login service has no screen of its own); the options open edit profile, the tickets
 * filter, interests, favourites, consents and the account screen.
 */
class ProfileRouteContent(
    val snackbarState: SnackbarHostState,
    val navController: NavController,
    val userPrefs: AnalyticsTracker,
    val profileState: LoginManager,
    val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        DeleteProfileDialog(AppTheme.LocalColorsOverrides.current) {
            ProfileScreen(
                onBack = ProfilePopBackAction(navController),
                onClickLogIn = ProfileGateAction(profileState, navController, onBack),
                // The screen calls this while it composes, each time it recomposes: the More menu opens once.
                onConfirmLogout = { if (navController.currentDestination?.route == "profile") NavigateToMore(navController).invoke() },
                onClickEditProfile = { ProfileAction(profileState, navController).invoke() },
                onClickRalriVel = { NavigateHome(navController).invoke() },
                onClickInterests = { NavigateToInterests(navController).invoke() },
                onClickFavourites = NavigateToFavouritesAction(navController),
                onClickConsents = { AppNavigation.navigateToStatus(navController, true) },
                onClickAccount = NavigateToAccountAction(navController),
                snackbarHostState = snackbarState,
                telemetry = userPrefs,
                navController = navController,
                loginManager = profileState,
            )
        }
    }
}
