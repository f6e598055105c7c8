/*
 * Shows the personal data drawer for one ralriVel and one document, both read from the back stack
 * entry's string arguments. On first composition it runs EditRalriVelEffect with the tracker
 * inside the effect's coroutine scope. Closing the sheet goes through CloseBottomSheetAction.
 * Choosing an option goes through ActionCallback, which passes the option to
 * AppNavigation.navigateToFilter.
 */
package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ralrivel.ui.PersonalDataRalriVelDrawer

class EditPersonalDataScreen(
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
    private val screenState: AnalyticsTracker,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Because the key is Unit, the effect starts once when the destination enters composition
        // and does not restart on recomposition. It is cancelled when the destination leaves
        // composition.
        LaunchedEffect(key1 = Unit) {
            EditRalriVelEffect(
                viewModel = screenState,
            )(this)
        }
        // Absent idRalriVel or documentNumber arguments fall back to empty strings, so the
        // drawer always receives non-null values.
        val ralriVel = (backStackEntry.arguments?.getString("idRalriVel") ?: "").orEmpty()
        val doc = (backStackEntry.arguments?.getString("documentNumber") ?: "").orEmpty()
        PersonalDataRalriVelDrawer(
            screenState = screenState,
            navController = navController,
            snackbarState = snackbarState,
            ralriVel = ralriVel,
            documentId = doc,
            closeBottomSheet = CloseBottomSheetAction(navController = navController),
            onOptionSelected = ActionCallback(navController = navController),
        )
    }
}
