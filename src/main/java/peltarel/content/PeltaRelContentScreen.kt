/*
 * Shows a competition hub as a row of category tabs over a horizontal pager, with one content
 * drawer per page. On first composition ContentLaunchEffect raises the view model's loading flag
 * and starts loading the categories, and while that flag is set only a progress bar is drawn. When
 * the categories arrive as a Right holding a list, the tab row and the pager share one PagerState,
 * so tapping a tab scrolls the pager and swiping moves the highlighted tab. Page content is picked
 * by position, not by the category itself, and click handlers are small callable classes built
 * from the NavController.
 */
package peltarel.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.either.Either
import app.carousel.matches.Competition
import app.carousel.matches.TicketButton
import app.carousel.state.GridConfig
import app.peltarel.classification.PeltaRelTabClassificationDrawer
import app.peltarel.clubs.PeltaRelTabClubsDrawer
import app.peltarel.matches.PeltaRelTabMatchesDrawer
import app.error.ui.EmptyView
import app.football.model.ButtonTarget
import app.football.model.Category
import app.tabs.CategorizedTabRow
import app.ui.components.ProgressBarFullScreen
import ui.state.ScreenState
import app.ui.utils.resolveTextColor
import analytics.AnalyticsTracker
import competition.models.EditionsListByCompetition
import competition.hub.frontpage.PeltaRelTabFrontPageDrawer
import peltarel.stats.PeltaRelTabStatsDrawer
import theme.colors.tabs.MakerTabsColor
import ui.theme.AppTheme
import wsc.VerticalMoments
import com.weldaria.maker.common.R

/**
 * The opt-in is needed because the pager API is marked experimental; navController may be null and
 * is passed as is to every navigation callback.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PeltaRelContentScreen(
    viewModel: PeltaRelContentViewModel = hiltViewModel(),
    telemetry: AnalyticsTracker,
    navController: NavController?,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    competition: Competition,
    editionsByCompetition: EditionsListByCompetition,
    gridConfig: GridConfig,
    onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>,
    itemClicked: (id: String, type: String) -> Unit,
    color: Color? = null,
    isRestricted: Boolean,
) {
    // Only the sponsor click handler on the front page uses the URI handler.
    val uriHandler: UriHandler = LocalUriHandler.current
    // The context is captured for the launch effect and for both language actions.
    val context = LocalContext.current

    // Ejecuta una sola vez: activa el loading y carga las categorías
    LaunchedEffect(Unit) {
        // With Unit as key the block is not restarted on recomposition, so a later change of
        // isRestricted does not reload the categories.
        ContentLaunchEffect(viewModel, context, isRestricted).run()
    }

    // While loading is flagged, the return below skips everything else, including reading
    // categoriesState and creating the pager state.
    if (viewModel.isLoading.value) {
        ProgressBarFullScreen()
        return
    }

    val state = viewModel.categoriesState.value
    // categories is an Either: a Right carries a list that may be null, and a Left carries a value
    // this screen does not display.
    when (val tabs = state.categories) {
        is Either.Right -> {
            val categories: List<Category>? = tabs.value
            // A Right holding null draws nothing and reports nothing to the caller.
            if (categories != null) {
                // This scope belongs to the composition and runs the scroll requests from tab
                // clicks and from the front page header action.
                val coroutineScope = rememberCoroutineScope()
                // Page count follows the list size; with three categories only pages 0 to 2 exist,
                // so the stats, clubs and moments pages are never reached, and any index above 5
                // would match no branch and draw an empty page.
                val pagerState = rememberPagerState(
                    pageCount = {
                        categories.size
                    },
                )
                // Theme colour overrides are read in composable scope and handed to MakerTabsColor
                // around the tab row.
                val colorsOverrides = AppTheme.colorsOverrides

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                ) {
                    MakerTabsColor(colorsOverrides) { // pinta los tabs de categoría de la competencia.
                        // The row gets the same pagerState as the pager, which keeps the selected
                        // tab and the visible page in step.
                        CategorizedTabRow(
                            pagerState = pagerState,
                        ) {
                            // items de cada tab
                            PagerItemsLambda(pagerState, categories, coroutineScope).invoke()
                        }
                    }

                    // Contenido por tab según el index del pager
                    HorizontalPager(state = pagerState) { index: Int ->
                        when (index) {
                            // The front page is drawn without checking editionsByCompetition,
                            // unlike pages 1 to 4.
                            0 -> {
                                // showStories reads the same activeWSC flag that the launch effect
                                // passes on as canShowMedia.
                                PeltaRelTabFrontPageDrawer(
                                    competition = competition,
                                    gridConfig = gridConfig,
                                    onClickNews = NewsNavigationLambda(navController),
                                    onHeaderClassificationAction = PagerScrollOnClick(pagerState, coroutineScope),
                                    onClickMatch = OpenMatchOnClick(navController),
                                    onClickVideo = OpenVideoOnClick(navController),
                                    onClickSponsor = OpenUrlOnClick(navController, uriHandler),
                                    showStories = viewModel.session.config.activeWSC,
                                    onSetLanguage = ApplyLanguageAction(
                                        viewModel = viewModel,
                                        context = context
                                    ),
                                    boxColor = color
                                )
                            }

                            1 -> {
                                // Pages 1 to 4 all need at least one edition; an empty data list
                                // shows EmptyView instead.
                                if (editionsByCompetition.data.isNotEmpty()) {
                                    PeltaRelTabMatchesDrawer(
                                        editionsByCompetition = editionsByCompetition,
                                        gridConfig = gridConfig,
                                        onMatchClick = OpenMatchIfIdOnClick(navController),
                                        buttonActions = onTicketButtonClicks,
                                    )
                                } else {
                                    // The empty view's text colour is resolved from gridConfig,
                                    // the same config the drawers receive.
                                    EmptyView(
                                        message = stringResource(R.string.ch_fixture_and_results_empty),
                                        color = resolveTextColor(gridConfig),
                                    )
                                }
                            }

                            2 -> {
                                if (editionsByCompetition.data.isNotEmpty()) {
                                    PeltaRelTabClassificationDrawer(
                                        editions = editionsByCompetition,
                                        gridConfig = gridConfig,
                                    )
                                } else {
                                    EmptyView(
                                        message = stringResource(R.string.ch_table_no_data_available),
                                        color = resolveTextColor(gridConfig),
                                    )
                                }
                            }

                            3 -> {
                                if (editionsByCompetition.data.isNotEmpty()) {
                                    // Stats item clicks go straight to the caller's itemClicked
                                    // with an id and a type.
                                    PeltaRelTabStatsDrawer(
                                        editions = editionsByCompetition,
                                        gridConfig = gridConfig,
                                        itemClicked = itemClicked
                                    )
                                } else {
                                    EmptyView(
                                        message = stringResource(R.string.ch_stats_empty_view_message),
                                        color = resolveTextColor(gridConfig),
                                    )
                                }
                            }

                            4 -> {
                                if (editionsByCompetition.data.isNotEmpty()) {
                                    PeltaRelTabClubsDrawer(
                                        competitionInfo = editionsByCompetition,
                                        gridConfig = gridConfig,
                                        onClick = OpenTeamOnClick(navController, competition),
                                    )
                                } else {
                                    // No message is passed here, so EmptyView uses its own default
                                    // text.
                                    EmptyView(
                                        color = resolveTextColor(gridConfig)
                                    )
                                }
                            }

                            // Page 5 has no emptiness check and uses ApplyLanguageRetryAction
                            // rather than the ApplyLanguageAction of page 0.
                            5 -> {
                                VerticalMoments(
                                    wscTags = competition.wscTags,
                                    onSetLanguage = ApplyLanguageRetryAction(viewModel, context)
                                )
                            }
                        }
                    }
                }
            }
        }

        is Either.Left -> {
            tabs.value

            // On a Left nothing is drawn; the caller is notified through isErrorOrEmptyModule with
            // ScreenState.Ready.
            isErrorOrEmptyModule(ScreenState.Ready)
        }
    }
}
