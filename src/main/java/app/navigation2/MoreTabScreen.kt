package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import app.ui.more.drawMoreScreen

class MoreTabScreen(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val repository: AnalyticsTracker,
    private val screenState: LoginManager,
    private val onNavigate: () -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * The scope, entry and changed arguments are unused; the screen depends only on constructor
     * values.
     */
    override fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // onNavigate is handed over as onLoad, so drawMoreScreen decides when it runs.
        drawMoreScreen(
            repository = repository,
            snackbarHostState = snackbarHostState,
            navController = navController,
            state = screenState,
            onLoad = onNavigate
        )
    }
}
