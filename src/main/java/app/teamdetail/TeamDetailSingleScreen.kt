/*
 * Renders one team's detail page from the view model's team info state, choosing between the team
 * content, an error view with retry, and a full-screen progress bar while loading. When team info
 * loads, it seeds a competition selection from the stats list, builds a moments grid widget from
 * the team's tags, and lays out the header and body drawers in a scrolling column. Two pieces of
 * Compose state are shared across these parts: a saveable flag that opens the competition bottom
 * sheet, and an empty-data flag handed to the widget delegate and the categories action and read
 * back as the body's visibility. The view model's isLoading flag is written here on each branch
 * and read by the top bar.
 */
package app.teamdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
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

/**
 * competitionId picks the initially selected competition; when it is null, the stats entry whose
 * competition is flagged main is used instead.
 */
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
    // skipPartiallyExpanded makes the competition sheet open straight to its full height.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // rememberSaveable keeps the sheet's open state across configuration changes; the sheet's own
    // callbacks and ToggleStateAction both write to this same holder.
    var showBottomSheetSelector = rememberSaveable {
        mutableStateOf(false)
    }

    // Starts true and is not saved, so it resets whenever the screen leaves composition; it is
    // shared by EmptyDataCallback, GetCategoriesAction and the drawer's isVisible.
    var emptyDataState = remember { mutableStateOf(true) }


    Scaffold(
        topBar = {
            if (viewModel.isLoading.value) {
                // A bare back bar with an empty title shows only while isLoading is true, which
                // the error branch sets; in the loaded branch onBack is handed to the header
                // drawer instead.
                BackTopBar(
                    title = "",
                    onBack = onBack
                )
            }
        },
        containerColor = colors.backgroundColor
    ) { padding ->
        val state = viewModel.teamInfoState.value
        val teamInfo = state.teamInfo

        when(teamInfo){
            is Either.Right -> {
                val teamDetails = teamInfo.value
                // Written during composition: reaching the loaded branch clears the flag, so the
                // top bar above is dropped on the next pass.
                viewModel.isLoading.value = false

                // A Right holding null renders no team content; only the progress bar check at the
                // end can still draw something.
                if (teamDetails != null){

                    // remember has no keys, so the initial pick is computed once and later changes
                    // to stats or competitionId do not reset it. Example: competitionId null and
                    // one stats entry whose competition.main is true gives that entry mapped by
                    // toTeam; no match gives a fallback item carrying competitionId, or an empty
                    // id, with null other fields.
                    val selectedSheetItem = remember {
                        mutableStateOf(
                            teamDetails.stats.find { team ->
                                if (competitionId != null) {
                                    team.competition.id == competitionId
                                } else {
                                    team.competition.main
                                }
                            }?.toTeam() ?: BottomSheetSelectorItem(competitionId ?: "", null, null)
                        )
                    }

                    /*WSC*/
                    val eventId = remember { "moments-widget-grid-compose - ${randomAlphanumeric(16)}" }

                    // Layout, data source and delegate are rebuilt on each recomposition, but the
                    // handler below only uses the instances present when it is created.
                    val layout = BlazeWidgetLayout.Presets.MomentsWidget.Grid.twoColumnsVerticalRectangles
                    // The labels mapped from the team's wscTags are passed to mustInclude as a
                    // vararg through the spread operator.
                    val dataSource = BlazeDataSourceType.Labels(
                        labels = BlazeWidgetLabel.mustInclude(
                            *mapToWidgetLabels(teamDetails.wscTags).toTypedArray()
                        )
                    )
                    // The empty-data callback is remembered so every delegate instance points at
                    // the same callback and the shared emptyDataState holder.
                    val delegate = LoggingWidgetDelegate(
                        onEmptyData = remember { EmptyDataCallback(emptyDataState) }
                    )

                    // eventId is remembered with a random 16-character suffix so the widget id
                    // stays stable across recompositions; keying on it and wscTags recreates the
                    // handler, and with it the data source, only when the team's tags change.
                    val handler = remember(eventId, teamDetails.wscTags) {
                        BlazeComposeWidgetMomentsStateHandler(
                            widgetId = eventId,
                            widgetLayout = layout,
                            dataSourceType = dataSource,
                            widgetDelegate = delegate
                        )
                    }

                    BlazeComposeMomentsWidgetGridView(modifier = Modifier, blazeComposeWidgetMomentsStateHandler = handler)
                    /*WSC*/

                    if (showBottomSheetSelector.value){
                        // Item ids come from toTeamList, the same list onClickButton searches, so
                        // a chosen id normally resolves; otherwise the fallback item built from
                        // competitionId is stored.
                        CustomBottomSheetSelector(
                            items = teamDetails.stats.toTeamList(),
                            title = stringResource(R.string.ch_competition_sheet_title),
                            subtitle = stringResource(R.string.ch_competition_sheet_subtitle),
                            true,
                            saveButtonText = stringResource(R.string.ch_selector_sheet_button),
                            itemSelected = selectedSheetItem.value?.id ?: "",
                            onDismissWithItemSelection = false,
                            bottomSheetState = sheetState,
                            openBottomSheet = { show -> showBottomSheetSelector.value = show },
                            onClickButton = { id ->
                                showBottomSheetSelector.value = false

                                selectedSheetItem.value = teamDetails.stats.toTeamList()
                                    .find { it.id == id }
                                    ?: BottomSheetSelectorItem(competitionId ?: "", null, null)
                            }
                        )
                    }

                    // rememberScrollState keeps the scroll offset across recompositions, and the
                    // header and body scroll together as one column.
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top
                    ) {
                        HeaderTeamDetailSingleDrawer(
                            team = teamDetails,
                            viewModel = viewModel,
                            onBack = onBack,
                            onStadiumClick = onStadiumClick
                        )

                        // isEnabled is true only for zero or one competition, so two stats entries
                        // give false; isVisible mirrors emptyDataState, and the sheet toggle
                        // action is remembered per showBottomSheetSelector holder.
                        TeamDetailSingleDrawer(
                            categoriesState = viewModel.categoriesState.value,
                            getCategories = GetCategoriesAction(viewModel, context, emptyDataState),
                            team = teamDetails,
                            teamId = viewModel.teamId,
                            onMatchClick = onMatchClick,
                            onVideoClick = onVideoClick,
                            onPlayerClick = onPlayerClick,
                            onOpenBottomSheetEditions = remember(showBottomSheetSelector) { ToggleStateAction(showBottomSheetSelector) },
                            bottomSheetSelectorItem = selectedSheetItem.value,
                            isEnabled = teamDetails.stats.size < 2,
                            title = viewModel.teamColor.value,
                            showLanguage = viewModel.session.config.activeWSC,
                            isVisible = emptyDataState.value,
                            onSetLanguage = ApplyLanguageAction(viewModel, context)
                        )
                    }
                }
            }
            is Either.Left -> {
                // Setting the flag here makes the top bar show its back button above the error
                // view.
                viewModel.isLoading.value = true
                // Retry goes through ReloadAction, which relaunches getTeamInfo on the view
                // model's scope.
                ErrorView(
                    error = teamInfo.leftValue,
                    onRetry = ReloadAction(viewModel)
                )
            }
        }

        // Checked after the when, so the progress bar is composed after whichever branch ran,
        // including the error view.
        if(viewModel.teamInfoState.value.loading) ProgressBarFullScreen()
    }
}
