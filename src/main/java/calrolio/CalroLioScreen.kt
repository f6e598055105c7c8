/*
 * Hosts the venue screen. It starts one venue fetch on first composition and picks the brand theme
 * values, then wraps a Scaffold whose top bar and body come from callable helper objects. Theme
 * and brand colours come from the session config when the view model reports loading, and from the
 * current layout otherwise. Corners, shadows, icon set and colour overrides always come from the
 * session config. The expanded-state map is remembered here and passed down, so the body keeps
 * widget expansion across recompositions.
 */
package calrolio

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import app.ui.components.ProgressBarFullScreen
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme
import ui.theme.ThemeMode

@Composable
fun CalroLioScreen(
    telemetry: AnalyticsTracker,
    navController: NavController,
    viewModel: CalroLioViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    loginManager: LoginManager,
    onLoginClick: () -> Unit,
    startService: () -> Unit
) {
    // Which CTA widgets are expanded, keyed by preset id; kept across recompositions.
    val expandedStates = remember { mutableStateMapOf<String, Boolean>() }


    // Show loading indicator while refreshing
    if (viewModel.isRefreshing()) {
        // The full-screen progress bar shows only while refreshing and while isReady is still
        // false. DismissFlagAction sets that flag to true, which hides the bar during later
        // refreshes.
        if(!viewModel.isReady){
            ProgressBarFullScreen()
        }
    }
    // LAUNCH REFRESH ON COMPOSE
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the fetch runs once when the screen enters composition, not on each
        // recomposition.
        viewModel.fetchVenue()
    }

    val isApiMode = viewModel.isLoading()
    // The elvis operator belongs to the else branch, so a null current layout falls back to LIGHT
    // only in layout mode. In API mode the session theme is used as it is.
    val theme = if (isApiMode) viewModel.session.config.theme else viewModel.currentLayout?.theme ?: ThemeMode.LIGHT
    // Unlike the theme, these brand values get no fallback, so they are null whenever the current
    // layout is null outside API mode.
    val brandPrimary = if (isApiMode) viewModel.session.config.brandPrimary else viewModel.currentLayout?.brand
    val brandSecondary = if (isApiMode) viewModel.session.config.brandSecondary else viewModel.currentLayout?.secondary
    val brandTertiary = if (isApiMode) viewModel.session.config.brandTertiary else viewModel.currentLayout?.tertiary
    val brandNeutral = if (isApiMode) viewModel.session.config.brandNeutral else viewModel.currentLayout?.neutrals
    val brandCorners = viewModel.session.config.brandCorners
    val brandShadows = viewModel.session.config.brandShadows
    val brandIconSet = viewModel.session.config.brandIconSet

    val overrides = viewModel.session.config.color ?: AppThemeOverrides()

    AppTheme.ProvideTheme(
        themeMode = theme,
        colorsLight = brandPrimary,
        colorsDefault = brandSecondary,
        colorsHigh = brandTertiary,
        fontSizeSet = brandNeutral,
        cornerRadius = brandCorners,
        shadowStyles = brandShadows,
        lineStyle = brandIconSet,
        customColors = overrides
    ) {
        // Use AppTheme colors for UI
        val colors = AppTheme.LocalColors.current

        // Both helper objects are built and invoked in place each time these slots compose. The
        // result of CalroLioContent is called with the scaffold padding.
        Scaffold(
            topBar = {
                CalroLioContentLambda(viewModel, onBack)()
            },
            containerColor = colors.backgroundColor,
            content =  { padding ->

                // LAYOUT CONTENT AFTER LOAD
                CalroLioContent(
                    viewModel = viewModel,
                    expandedStates = expandedStates,
                    navController = navController,
                    tracker = telemetry,
                    repository = loginManager,
                    snackbarHostState = snackbarHostState,
                    onRefresh = startService,
                    onRetry = onLoginClick
                )(padding)
            }

        )
    }
}
