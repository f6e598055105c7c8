/*
 * Hosts the mock radio screen as a destination. A back press pops the stack through
 * RadioMockBackAction. Closing the audio calls the onBack lambda given to the constructor, so the
 * two exits can behave differently.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import radio.mock.RadioMockScreen

class RadioMockScreen(
    private val snackbarState: SnackbarHostState,
    private val onBack: () -> Unit,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        RadioMockScreen(
            snackbarHostState = snackbarState,
            onBackPress = RadioMockBackAction(navController),
            onAudioClose = onBack,
        )
    }
}
