/*
 * Destination for the consents screen opened from the profile. It reads two flags from the entry,
 * starts a one-time tracking job, then shows the consents screen. The first flag sets full-screen
 * display and is also passed along when leaving to home. The second decides whether the screen can
 * be dismissed. Saving hands the controller, login manager and success callback to the follow-up
 * step.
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
import app.login2.LoginManager
import welnelio.ConsentsProfileScreenDruid

/** The Druid consents opened from the profile (same route and arguments as ConsentsContent). */
class WelneLioDestination(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AnalyticsTracker,
    private val accountHolder: LoginManager,
    private val onSuccess: () -> Unit,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Both flags default to false when the entry has no arguments, and getBoolean also returns
        // false for an absent key.
        val isFirstApp = entry.arguments?.getBoolean("isFirstApp") ?: false
        val adIdChangedEnabled = entry.arguments?.getBoolean("adIdChangedEnabled") ?: false
        // Runs once per entry into composition, since the key never changes.
        LaunchedEffect(Unit) {
            TrackConsentsEventJob(viewModel).run()
        }
        ConsentsProfileScreenDruid(
            snackbarHostState = snackbarHostState,
            isFullScreen = isFirstApp,
            isDismissible = adIdChangedEnabled,
            onBack = ConsentsBackAction(navController),
            onClickToHome = { leaveProfileConsents(navController, isFirstApp) },
            onClickToEditProfile = { afterProfileConsentsSaved(navController, accountHolder, onSuccess) },
        )
    }
}
