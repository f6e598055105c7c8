package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.login2.LoginManager
import profile.ProfileScreen

/**
 * Unlike the other route contents, invoke takes no scope or back stack entry, so any composable
 * can call it.
 */
class ProfileRouteContent(
    val snackbarState: SnackbarHostState,
    val navController: androidx.navigation.NavController,
    val userPrefs: AnalyticsTracker,
    val profileState: LoginManager,
    val onBack: () -> kotlin.Unit
) {
    @Composable
    operator fun invoke() {
        // profileState feeds both gated actions and profileViewModel; onBack reaches only
        // ProfileGateAction, and navController also goes straight to the screen.
        ProfileScreen(
            navigateBack = CloseScreenAction2(navController),
            onNavigateFavouriteAlerts = ProfileGateAction(
                profileState,
                navController,
                onBack
            ),
            onNavigateFavouriteTopics = NavigateToMore(navController),
            onNavigateLogin = ProfileAction(profileState, navController),
            onNavigateToHome = NavigateHome(navController),
            onNavigateToInterests = NavigateToInterests(navController),
            onNavigateToWeeklyWrapUp = NavigateToFavouritesAction(navController),
            onNavigateToProfileEdit = ConditionalNavigateAction2(profileState, navController),
            onNavigateToOnboardingNotificationsWeb = NavigateToAccountAction(navController),
            snackbarHostState = snackbarState,
            userPrefs = userPrefs,
            navController = navController,
            profileViewModel = profileState
        )
    }
}
