/*
 * Route content for the DranoLin sign-in form. The navigation host invokes it with the animated
 * scope and the back-stack entry. It renders SignInDranoLinScreen with the tracker and the shared
 * snackbar host. Back, log-in and text-link clicks are each handled by a separate action object
 * built on the same controller, so all three act on one back stack.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import signin.SignInDranoLinScreen

/** The DranoLin sign-in form ("signInDranoLin"); its links open the portal pages. */
internal class SignInDranoLinContent(
    val snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    val tracker: AnalyticsTracker,
) {
    val navController: NavController = navController

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SignInDranoLinScreen(
            telemetry = tracker,
            snackbarHostState = snackbarHostState,
            onBack = SignInDranoLinBackAction(navController),
            onClickLogIn = SignInDranoLinLogInAction(navController),
            onTextLinkWebView = OpenDestinationUrlAction(navController),
        )
    }
}
