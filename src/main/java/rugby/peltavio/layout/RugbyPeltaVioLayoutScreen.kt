/*
 * Builds the rugby layout screen. On first composition it starts the layout and match requests,
 * and it shows a full-screen progress bar during the first load. The Scaffold is wrapped in a
 * theme picked by the match loading state. The top bar appears only while the header flag is set,
 * with the search query as its title. RugbyPeltaVioScreenContent draws the body with the padding.
 */
package rugby.peltavio.layout

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.either.Either
import app.login2.LoginManager
import app.rugby.RugbyMatch
import app.ui.components.ProgressBarFullScreen
import kotlinx.coroutines.launch
import ui.state.ScreenState
import ui.theme.AppTheme
import ui.theme.ThemeMode
import ui.topappbar.BackTopBar
import app.theme4.AppThemeOverrides

@Composable
fun RugbyPeltaVioLayoutScreen(
    telemetry: AnalyticsTracker,
    navController: NavController,
    viewModel: RugbyPeltaVioLayoutViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    loginManager: LoginManager,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    startService: () -> Unit
) {
    // Survives recomposition; the expanded flag of each CTA widget, keyed by its preset hash.
    val moduleStates = remember { mutableStateMapOf<String, Boolean>() }
    val context = LocalContext.current

    // Keyed on Unit, this runs once on entering composition. The layout job is launched in
    // viewModelScope, so it is not cancelled with this effect.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            GetLayoutsCoroutine(viewModel, null).invoke()
        }
        // The match is requested without waiting for the layout request to complete.
        viewModel.getMatch()
    }
    // Loading alone is not enough. Once loaded is true, for example after PeltaVioRefreshAction,
    // the bar stays hidden even if isLoading becomes true again.
    if (viewModel.isLoading.value && !viewModel.loaded) {
        ProgressBarFullScreen()
    }
    val sessionConfig = viewModel.session
    val brand = viewModel.branding
    val config = sessionConfig.config
    val moduleBrand = viewModel.branding
    // When getMatchLoading() is true, the theme and the four colour sets come from the session
    // config. For false or null they come from branding, and the theme falls back to LIGHT if
    // branding is null. Corners, shadows and the icon set always come from config.
    AppTheme.ProvideTheme(
        themeMode = if (viewModel.getMatchLoading() == true) config.theme else moduleBrand?.theme ?: ThemeMode.LIGHT,
        colorsLight = if (viewModel.getMatchLoading() == true) config.brandPrimary else brand?.brand,
        colorsDefault = if (viewModel.getMatchLoading() == true) config.brandSecondary else brand?.secondary,
        colorsHigh = if (viewModel.getMatchLoading() == true) config.brandTertiary else brand?.tertiary,
        fontSizeSet = if (viewModel.getMatchLoading() == true) config.brandNeutral else brand?.neutrals,
        cornerRadius = config.brandCorners,
        shadowStyles = config.brandShadows,
        lineStyle = config.brandIconSet,
        customColors = config.color ?: AppThemeOverrides(null, null, null, null)
    ) {
        // The screen's arguments reach the content under its own parameter names. For example,
        // onLoginClick is passed as onItemClick, loginManager as paddingHelper and startService as
        // onRetry.
        Scaffold(
            topBar = {
                if (viewModel.isHeaderVisible.value) {
                    BackTopBar(
                        title = viewModel.searchQuery.value,
                        onBack = onBack
                    )
                }
            },
            containerColor = AppTheme.colors.background.primary
        ) { padding ->
            RugbyPeltaVioScreenContent(
                viewModel = viewModel,
                expandedItems = moduleStates,
                navigationState = telemetry,
                navController = navController,
                onItemClick = onLoginClick,
                onTabClick = onRegisterClick,
                paddingHelper = loginManager,
                snackbarHostState = snackbarHostState,
                onRetry = startService,
                context = context
            ).invoke(padding)
        }
    }
}
