package app.teamdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsTracker
import app.carousel.matches.GamesItem
import app.either.Either
import app.error.ui.ErrorView
import app.football.model.BottomSheetSelectorItem
import app.football.model.Video
import app.football.players.Player2
import app.mapper3.toTeam
import app.mapper3.toTeamList
import app.mapper5.randomAlphanumeric
import app.ui.components.CustomBottomSheetSelector
import app.ui.components.ProgressBarFullScreen
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel
import com.ixsafen.blazesdk.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.blazesdk.features.moments.widgets.compose.grid.BlazeComposeMomentsWidgetGridView
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import com.weldaria.maker.common.R
import ui.theme.LocalColors
import ui.topappbar.BackTopBar
import wsc.LoggingWidgetDelegate
import wsc.mapToWidgetLabels

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamDetailSingleScreen(
    telemetry: AnalyticsTracker,
    viewModel: TeamDetailSingleViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onMatchClick: (GamesItem) -> Unit,
    onVideoClick: (Video) -> Unit,
    onPlayerClick: (Player2) -> Unit,
    onStadiumClick: (String) -> Unit,
    competitionId: String?
) {
    val colors = LocalColors.current
    val context = LocalContext.current
    // Skipping the partial state leaves the sheet either hidden or fully expanded.
    val sheetState = SheetState(skipPartiallyExpanded = true, density = LocalDensity.current)

    // Saveable, so an open selector stays open after configuration changes.
    var showBottomSheetSelector = rememberSaveable {
        mutableStateOf(false)
    }

    // One state object is shared by the widget callback, the categories action and the drawer, so
    // all see the same empty flag.
    var emptyDataState = remember { mutableStateOf(true) }


    Scaffold(
        topBar = {
            if (viewModel.isLoading.value) {
                BackTopBar(
                    title = "",
                    handleOnIconClick = onBack
                )
            }
        },
        containerColor = colors.background
    ) { padding ->
        val state = viewModel.teamInfoState.value
        val teamInfo = state.teamInfo

        when(teamInfo){
            is Either.Right -> {
                val teamDetails = teamInfo.value
                viewModel.isLoading.value = false

                // A Right holding null renders nothing but the loading overlay.
                if (teamDetails != null){

                    // Keyless remember computes the initial selection only once, so later changes
                    // to teamDetails or competitionId do not reset it.
                    val selectedSheetItem = remember {
                        mutableStateOf(
                            teamDetails.stats.find { team ->
                                if (competitionId != null) {
                                    // An explicit competitionId wins; otherwise the competition
                                    // flagged as default is picked. With no match, a placeholder
                                    // holds the id, or "" when null.
                                    team.competition.id == competitionId
                                } else {
                                    team.competition.isDefault
                                }
                            }?.toTeam() ?: BottomSheetSelectorItem(competitionId ?: "", null, null)
                        )
                    }

                    /*WSC*/
                    val eventId = "moments-widget-grid-compose - ${randomAlphanumeric(16)}"

                    val layout = BlazeWidgetLayout.Presets.MomentsWidget.Grid.twoColumnsVerticalRectangles
                    // Every mapped wscTag is spread into mustInclude as varargs.
                    val dataSource = BlazeDataSourceType.Labels(
                        labels = BlazeWidgetLabel.mustInclude(
                            *mapToWidgetLabels(teamDetails.wscTags).toTypedArray()
                        )
                    )
                    // Remembering the callback keeps one EmptyDataCallback bound to emptyDataState
                    // across recompositions.
                    val delegate = LoggingWidgetDelegate(
                        callback = remember { EmptyDataCallback(emptyDataState) }
                    )

                    val handler = BlazeComposeWidgetMomentsStateHandler(
                        eventId = eventId,
                        layout = layout,
                        dataSource = dataSource,
                        delegate = delegate
                    )

                    BlazeComposeMomentsWidgetGridView(modifier = Modifier, styleHandler = handler)
                    /*WSC*/

                    if (showBottomSheetSelector.value){
                        // The selected id falls back to "" when there is no selection.
                        CustomBottomSheetSelector(
                            options = teamDetails.stats.toTeamList(),
                            sheetTitle = stringResource(R.string.ch_competition_sheet_title),
                            sheetSubtitle = stringResource(R.string.ch_competition_sheet_subtitle),
                            true,
                            changeButtonText = stringResource(R.string.ch_selector_sheet_button),
                            selectedOption = selectedSheetItem.value?.id ?: "",
                            showSearchBar = false,
                            sheetState = sheetState,
                            setShowBottomSheet = { show -> showBottomSheetSelector.value = show },
                            onSelectedTeamChanged = { id ->
                                showBottomSheetSelector.value = false

                                selectedSheetItem.value = teamDetails.stats.toTeamList()
                                    .find { it.id == id }
                                    ?: BottomSheetSelectorItem(competitionId ?: "", null, null)
                            }
                        )
                    }

                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top
                    ) {
                        HeaderTeamDetailSingleDrawer(
                            team = teamDetails,
                            homeViewModel = viewModel,
                            onBack = onBack,
                            onStadiumClick = onStadiumClick
                        )

                        // With fewer than two competitions there is nothing to switch to, so the
                        // sheet is disabled.
                        TeamDetailSingleDrawer(
                            playerInfoState = viewModel.categoriesState.value,
                            handleStateAction = GetCategoriesAction(viewModel, context, emptyDataState),
                            teamDetail = teamDetails,
                            teamId = viewModel.teamId,
                            onMatchClick = onMatchClick,
                            onVideoClick = onVideoClick,
                            onPlayerClick = onPlayerClick,
                            onClickSheet = remember(showBottomSheetSelector) { ToggleStateAction(showBottomSheetSelector) },
                            optionSelector = selectedSheetItem.value,
                            isDisableSheet = teamDetails.stats.size < 2,
                            customColor = viewModel.teamColor.value,
                            expectedGoal = viewModel.session.settings.expectedGoalEnabled,
                            emptyDataState = emptyDataState.value,
                            onSelectedTag = ApplyLanguageAction(viewModel, context)
                        )
                    }
                }
            }
            is Either.Left -> {
                // Marking loading on failure brings back the top bar, so the error view still has
                // a back action.
                viewModel.isLoading.value = true
                ErrorView(
                    error = teamInfo.value,
                    onTryAction = ReloadAction(viewModel)
                )
            }
        }

        // Drawn last so the overlay sits above the content; it follows teamInfoState.loading, not
        // isLoading.
        if(viewModel.teamInfoState.value.loading) ProgressBarFullScreen()
    }
}
