/*
 * Builds the competition layout screen around a saveable competition id. Changing that id restarts
 * an effect that clears and reloads view model data, and ReloadAction, passed as onRefresh,
 * repeats the same reload. Once a competition exists, a moments grid filtered by its tags is
 * composed. Unless a non-refresh load is running, a themed scaffold hosts an optional competition
 * picker sheet and PeltaRelLayoutContent. The content shares the sheet, competition id, expanded
 * sections and widget visibility states.
 */
package peltarel

import analytics.AnalyticsTracker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.mapper.AudioMapper
import app.mapper5.randomAlphanumeric
import app.login2.LoginManager
import app.theme4.AppThemeOverrides
import app.ui.components.CustomBottomSheetSelector
import app.ui.components.ProgressBarFullScreen
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel
import com.ixsafen.blazesdk.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.blazesdk.features.moments.widgets.compose.grid.BlazeComposeMomentsWidgetGridView
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import com.weldaria.maker.common.R
import ui.style.LineStyle
import ui.theme.AppTheme
import ui.theme.ThemeMode
import ui.topappbar.BackTopBar
import wsc.LoggingWidgetDelegate
import wsc.mapToWidgetLabels

/**
 * telemetry, loginManager, showLogin and onLoginClick reach PeltaRelLayoutContent as layoutScope,
 * listState, expanded and onClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PeltaRelLayoutScreen(
    telemetry: AnalyticsTracker,
    navController: NavController,
    showLogin: Boolean = false,
    viewModel: PeltaRelLayoutViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    loginManager: LoginManager,
    onLoginClick: () -> Unit,
    startService: () -> Unit,
) {
    // Skips the half-open step, and one state object drives both the picker sheet and the content.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Kept as a MutableState so the content can toggle the same visibility, and saveable so it
    // survives recreation.
    val sheetVisible = rememberSaveable { mutableStateOf(false) }
    var showBottomSheet by sheetVisible
    // Null means no competition has been chosen; it is saveable so the selection survives
    // recreation.
    val competitionIdState = rememberSaveable { mutableStateOf<String?>(null) }

    // Uses plain remember, so unlike the sheet and competition id these flags reset on
    // configuration change.
    val expandedStates = remember { mutableStateMapOf<String, Boolean>() }

    // Runs on first composition and restarts, cancelling any running pass, whenever the id
    // changes. Clearing first drops the previous competition's data before both loads.
    LaunchedEffect(competitionIdState.value) {
        viewModel.clearState()
        viewModel.loadCompetition(competitionIdState.value)
        viewModel.loadCompetitions()
    }

    // Toggle for the widget presence in UI
    val isWidgetVisible = remember { mutableStateOf(true) }

    // The grid sits outside the loading branch below, so it is composed even while the progress
    // bar shows.
    if (viewModel.getCompetition() != null) {
        // Keyed by the competition, so a handler with a new random widget id and the new tag
        // labels is built only when the competition changes.
        val widgetStateHandler = remember(viewModel.getCompetition()) {
            BlazeComposeWidgetMomentsStateHandler(
                widgetId = "moments-widget-grid-compose - ${randomAlphanumeric(16)}",
                widgetLayout = BlazeWidgetLayout.Presets.MomentsWidget.Grid.twoColumnsVerticalRectangles,
                dataSourceType =
                    BlazeDataSourceType.Labels(
                        labels = BlazeWidgetLabel.mustInclude(
                            // Filter Moments by the competition's tags
                            *mapToWidgetLabels(viewModel.getCompetition()?.wscTags.orEmpty()).toTypedArray(),
                        ),
                    ),
                // An empty result hides the widget; any data shows it again.
                widgetDelegate = LoggingWidgetDelegate(onEmptyData = { empty -> isWidgetVisible.value = !empty }),
            )
        }

        BlazeComposeMomentsWidgetGridView(
            modifier = Modifier,
            blazeComposeWidgetMomentsStateHandler = widgetStateHandler,
        )
    }

    // Content shows when idle, or while refreshing even if loading. ShowSheetAction sets
    // isRefreshing, so its reloads keep the content visible.
    if (!viewModel.loadingState.value || viewModel.isRefreshing.value) {
        val isFirstLoad = viewModel.getFirstLoad()
        val session = viewModel.session
        // The elvis belongs to the else branch. On first load the session theme is used as is;
        // later the page theme is used, or LIGHT when page data or its theme is null.
        val theme = if (isFirstLoad) session.config.theme else viewModel.currentPageData?.theme ?: ThemeMode.LIGHT
        val colorConfig = session.config.color ?: AppThemeOverrides(null, null, null, null)

        // The palette slots follow the first-load rule too but have no fallback, so they may be
        // null later. Corners, shadows and custom colors always come from the session.
        AppTheme.ProvideTheme(
            themeMode = theme,
            colorsLight = if (isFirstLoad) session.config.brandPrimary else viewModel.currentPageData?.brand,
            colorsDefault = if (isFirstLoad) session.config.brandSecondary else viewModel.currentPageData?.secondary,
            colorsHigh = if (isFirstLoad) session.config.brandTertiary else viewModel.currentPageData?.tertiary,
            fontSizeSet = if (isFirstLoad) session.config.brandNeutral else viewModel.currentPageData?.neutrals,
            cornerRadius = session.config.brandCorners,
            shadowStyles = session.config.brandShadows,
            customColors = colorConfig,
            lineStyle = LineStyle.DEFAULT_LINE,
        ) {
            // The picker is composed only when the sheet is open and the competition list is
            // loaded and non-empty; otherwise nothing appears.
            if (showBottomSheet) {
                if (viewModel.competitions.value != null) {
                    if (viewModel.competitions.value!!.data != null && viewModel.competitions.value!!.data!!
                            .isNotEmpty()
                    ) {
                        // Saving closes the sheet and writes the chosen id, which restarts the
                        // loading effect above.
                        CustomBottomSheetSelector(
                            items = viewModel.competitions.value?.data?.let { AudioMapper.mapToSelectorItems(it) } ?: listOf(),
                            title = stringResource(R.string.ch_competition),
                            subtitle = null,
                            showDivider = true,
                            saveButtonText = stringResource(R.string.ch_selector_sheet_button),
                            itemSelected = viewModel.getCompetition()?.id ?: "",
                            onDismissWithItemSelection = false,
                            bottomSheetState = state,
                            openBottomSheet = { show -> showBottomSheet = show },
                            onClickButton = { competitionId ->
                                showBottomSheet = false
                                competitionIdState.value = competitionId
                            },
                        )
                    }
                }
            }

            // PeltaRelLayoutContent returns a function of the scaffold padding, which is invoked
            // at once with that padding.
            Scaffold(
                topBar = {
                    if (viewModel.isNotHeaderLayout.value) {
                        // Shown only while isNotHeaderLayout is true, and ReloadAction clears that
                        // flag before reloading.
                        BackTopBar(
                            title = viewModel.query.value,
                            onBack = onBack,
                        )
                    }
                },
                containerColor = AppTheme.LocalColors.current.backgroundColor,
                content = { padding ->

                    PeltaRelLayoutContent(
                        viewModel = viewModel,
                        searchQuery = competitionIdState,
                        expandedSections = expandedStates,
                        layoutScope = telemetry,
                        navController = navController,
                        expanded = showLogin,
                        sheetState = state,
                        sheetVisible = sheetVisible,
                        listState = loginManager,
                        snackbarHostState = snackbarHostState,
                        onClick = onLoginClick,
                        onRefresh = ReloadAction(viewModel, competitionIdState),
                        isLoadingState = isWidgetVisible,
                    )(padding)
                },
            )
        }
    } else {
        // Replaces the sheet and scaffold while a non-refresh load runs.
        ProgressBarFullScreen()
    }
}
