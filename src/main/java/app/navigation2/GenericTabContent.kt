/*
 * Hosts GenericScreen for a destination. Its login and register clicks share one gate: nothing
 * happens unless the manager reports isLoggedIn, then isLoadingProducts picks either the login
 * service's showLoginScreen or a fallback, which is onSettings for login and onSecondaryAction for
 * register. onBack is passed as startService and content as the sticky ad slot, and the scope and
 * entry arguments are not read.
 */
package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.login2.LoginManager
import app.module.GenericScreen

internal class GenericTabContent(
    val viewModel: AnalyticsTracker,
    val navController: NavController,
    val snackbarHostState: SnackbarHostState,
    val screenState: LoginManager,
    val onBack: () -> Unit,
    val content: (@Composable () -> Unit) -> Unit,
    val onSettings: () -> Unit,
    val onSecondaryAction: () -> Unit
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Click trace: with isLoggedIn false the click is dropped whatever isLoadingProducts says;
        // with isLoggedIn true and isLoadingProducts false, onSettings or onSecondaryAction runs.
        GenericScreen(
            viewModel,
            navController,
            snackbarHostState = snackbarHostState,
            loginManager = screenState,
            onLoginClick = {
                if (screenState.isLoggedIn) {
                    // With the login URL known (isLoadingProducts), the login service's own sign-in
                    // opens at once; else onSettings fetches the URL first.
                    if (screenState.isLoadingProducts) {
                        screenState.getLoginType().showLoginScreen(navController)
                    } else onSettings()
                }
            },
            onRegisterClick = {
                if (screenState.isLoggedIn) {
                    if (screenState.isLoadingProducts) {
                        // The sign-in as a register click; else onSecondaryAction fetches the URL first.
                        screenState.getLoginType().showLoginScreen(navController, null, true)
                    } else onSecondaryAction()
                }
            },
            startService = onBack,
            gamStickyAdContent = content,
        )
    }
}
