/*
 * Builds the main navigation host from injected dependencies, turning three caller-owned
 * MutableState objects into callbacks that inner screens use to open a dialog, open a sheet and
 * replace the sheet's composable body. Everything, including these callbacks, is forwarded in a
 * fixed order to CreateMainNavigation, so argument order must match its parameters.
 */
package app.navigation2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.config.Config
import app.login2.LoginManager
import push.notifications.NotificationIntentFactory

class MainScreenContent(
    private val repository: AnalyticsTracker,
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val dataSource: Config,
    private val uiState: NotificationIntentFactory,
    private val screenState: LoginManager,
    private val onBack: () -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val showSheet: MutableState<Boolean>,
    private val sheetContent: MutableState<@Composable (() -> Unit)>
) {

    @Composable
    operator fun invoke() {
        //views and actions
        val openDialog = remember { ShowStateTrueAction(showDialog) }
        // remember has no keys, so each action keeps the state object captured on first
        // composition and the same instances are passed on every recomposition.
        val openSheet = remember { SetStateTrueAction(showSheet) }
        // SetContentStateAction replaces the sheet's body with whatever composable lambda it is
        // given.
        val contentState = remember { SetContentStateAction(sheetContent) }

        //main screen
        CreateMainNavigation(
            repository,
            snackbarHostState,
            navController,
            dataSource,
            uiState,
            screenState,
            onBack,
            openDialog,
            openSheet,
            contentState
        )
    }
}
