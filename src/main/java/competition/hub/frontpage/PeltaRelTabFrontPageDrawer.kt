/*
 * Draws the "latest" tab of a competition hub as a column with five sections: news,
 * classification, current-week matches, latest videos and sponsors. Whenever the competition
 * changes, an effect puts the view model's section states into loading and starts loaders on the
 * view model's scope. The composable then reads those states. Each section shows a progress bar
 * while loading, its themed content when data is present, or sets its own empty flag otherwise.
 * Only when all five flags are true is the whole column replaced by a single "no results" message.
 */
package competition.hub.frontpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.logging.AppLogger
import app.either.Either
import app.error.ui.EmptyView
import app.navigation4.toHexString
import app.styles.colors.MakerNewsColor
import app.theme.matches.ProvideMatchItemColors
import app.theme.videos.ModuleType
import app.theme.videos.ProvideHighlightVideoItemColor
import app.ui.components.ProgressBarModule
import app.ui.utils.pickReadableTextColor
import app.ui.utils.resolveTextColor
import app.football.model.Video
import app.carousel.matches.Competition
import app.carousel.matches.GamesItem
import app.carousel.matches.GamesDataInfo
import app.carousel.state.GridConfig
import app.carousel.state.PageTarget
import standing.ClassificationInfo
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import wsc.HorizontalStories
import ui.theme.Theme
import ui.theme.classification.ClassificationColorsProvider
import ui.theme.getColors

/**
 * Callbacks are passed straight through to the section drawers; stories appear only when
 * showStories is true and boxColor is non-null, so callers relying on the null default never get
 * stories.
 */
@Composable
fun PeltaRelTabFrontPageDrawer(
    viewModel: PeltaRelTabFrontPageViewModel = hiltViewModel(),
    competition: Competition,
    gridConfig: GridConfig,
    onClickNews: (String) -> Unit,
    onHeaderClassificationAction: (PageTarget) -> Unit,
    onClickMatch: (GamesItem) -> Unit,
    onClickVideo: (Video) -> Unit,
    onClickSponsor: (String) -> Unit,
    showStories: Boolean,
    onSetLanguage: () -> Unit,
    boxColor: Color? = null

) {
    // Each flag is set during composition by its section when the result is a Left or an empty
    // list. Because these are remembered states, that write schedules another composition pass in
    // which the all-empty check below is evaluated again.
    val emptyNewsView = remember { mutableStateOf(false) }
    val emptyClassificationView = remember { mutableStateOf(false) }
    val emptyGamesView = remember { mutableStateOf(false) }
    val emptyVideosView = remember { mutableStateOf(false) }
    val emptySponsorsView = remember { mutableStateOf(false) }


    // Runs when the drawer enters composition and again whenever the competition changes, not on
    // every recomposition.
    LaunchedEffect(key1 = competition, block = {
        val calendarId =
            if (competition.competitionMaster.isEmpty()) competition.id else competition.competitionMaster
        if (calendarId.isNotEmpty()) {
            // Loading is set before the load starts so the section shows a progress bar instead of
            // the previous competition's data.
            viewModel.setNewsState(
                NewsState(
                    loading = true
                )
            )

            viewModel.setLatestVideosState(
                LatestVideosState(
                    loading = true
                )
            )
            // The loader runs on viewModelScope rather than the effect's own scope, so leaving
            // composition or changing competition does not cancel it. A load for an older
            // competition can therefore still be running when a new one starts.
            viewModel.viewModelScope.launch {
                LatestNewsAndVideosCoroutine(viewModel, calendarId).load()
            }
        } else {
            // Without a calendar id nothing is fetched; each section gets a non-loading Right with
            // an empty list, so it resolves straight to its empty flag.
            AppLogger.ReporterInstance.error("COMPETITION HUB - TAB LATEST - Competition id is empty")
            viewModel.setNewsState(
                NewsState(
                    loading = false,
                    news = Either.Right(listOf())
                )
            )
            viewModel.setLatestVideosState(
                LatestVideosState(
                    loading = false,
                    latestVideos = Either.Right(listOf())
                )
            )

        }


        if (calendarId.isNotEmpty()) {
            // Classification and matches share one loader keyed by the same calendar id that the
            // news and videos loader uses.
            viewModel.setClassificationState(
                ClassificationState(
                    loading = true
                )
            )

            viewModel.setGamesByCurrentWeekState(
                GamesByCurrentWeekState(
                    loading = true
                )
            )

            viewModel.viewModelScope.launch {
                ClassificationAndMatchesCoroutine(viewModel, calendarId).load()
            }

        } else {
            AppLogger.ReporterInstance.error("COMPETITION HUB - TAB LATEST - Competition id is empty")

            // A ClassificationInfo with total 0 fails the total > 0 check in the drawing code, so
            // this marks classification as empty.
            viewModel.setClassificationState(
                ClassificationState(
                    loading = false,
                    classification = Either.Right(
                        ClassificationInfo(
                            total = 0,
                            data = listOf()
                        )
                    )
                )
            )

            // The games placeholder has an empty data list, which the matches section treats as
            // empty.
            viewModel.setGamesByCurrentWeekState(
                GamesByCurrentWeekState(
                    loading = false,
                    gamesByCurrentWeek = Either.Right(GamesDataInfo(0, listOf()))
                )
            )
        }

        if (viewModel.session.config.sponsorsConfig.active) {
            // This effect touches sponsor state only when sponsors are active in the session
            // config; otherwise whatever sponsorsState already holds is drawn.
            viewModel.setSponsorsState(
                SponsorsState(
                    loading = true
                )
            )

            viewModel.viewModelScope.launch {
                // Sponsors are loaded from the whole competition, not from the calendar id, so
                // they are requested even when that id is empty.
                SponsorsCoroutine(competition, viewModel).load()
            }
        }


    })

    // The flags are reset for each new competition, so a section that was empty for the previous
    // competition does not keep the whole tab hidden.
    LaunchedEffect(key1 = competition, block = {
        emptyNewsView.value = false
        emptyClassificationView.value = false
        emptyGamesView.value = false
        emptyVideosView.value = false
        emptySponsorsView.value = false
    })

    // All five must be true. If any section has content, is still loading, or holds a Right with a
    // null value, the column is drawn instead.
    if (emptyNewsView.value
            && emptyClassificationView.value
            && emptyGamesView.value
            && emptyVideosView.value
            && emptySponsorsView.value
    ) {
        // The message colour is chosen from gridConfig so it stays readable on the grid's
        // background.
        app.error.ui.drawEmptyView(
            stringResource(R.string.no_results_available),
            color = pickReadableTextColor(gridConfig)
        )

    } else {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            if (showStories) {
                boxColor?.let {
                    // The text colour is resolved from the theme's primary text colour under the
                    // "TEXT_STRONG" key against the background colour as a hex string.
                    HorizontalStories(
                        true,
                        resolveTextColor(
                            getColors().textColors.primary,
                            "TEXT_STRONG",
                            getColors().textColors.background.toHexString()
                        ),
                        it,
                        competition.sponsors,
                        onSetLanguage = onSetLanguage
                    )
                }
            }

            // The five sections below repeat one pattern: loading shows ProgressBarModule, a
            // non-empty Right draws content inside its colour provider, and an empty Right or any
            // Left sets the section's flag.
            if (viewModel.newsState.loading) {
                ProgressBarModule()
            } else {
                when (val result = viewModel.newsState.news) {
                    is Either.Right -> {
                        // A Right whose value is null draws nothing and leaves the flag false, so
                        // this section then never counts toward the all-empty view.
                        result.value?.let {
                            if (it.isNotEmpty()) {
                                MakerNewsColor(overrideColors = Theme.colorsOverrides, content = {
                                    drawLatestNews(it, gridConfig, onClickNews)
                                })
                            } else {
                                emptyNewsView.value = true
                            }
                        }
                    }

                    is Either.Left -> {
                        emptyNewsView.value = true
                    }
                }
            }

            if (viewModel.classificationState.loading) {
                ProgressBarModule()
            } else {
                when (val result = viewModel.classificationState.classification) {
                    is Either.Right -> {
                        result.value?.let {
                            // Both conditions are needed. For example, total 12 with an empty data
                            // list, or data rows with total 0, both end up in the empty branch.
                            if (it.total > 0 && it.data.isNotEmpty()) {
                                ClassificationColorsProvider.provideClassificationColors(
                                    overridesColors = Theme.colorsOverrides
                                ) {
                                    drawClassification(it, gridConfig, onHeaderClassificationAction)
                                }
                            } else {
                                emptyClassificationView.value = true
                            }
                        }
                    }

                    is Either.Left -> {
                        emptyClassificationView.value = true
                    }
                }
            }

            if (viewModel.gamesByCurrentWeekState.loading) {
                ProgressBarModule()
            } else {
                when (val result = viewModel.gamesByCurrentWeekState.gamesByCurrentWeek) {
                    is Either.Right -> {
                        result.value?.let {
                            // Only the data list is checked here. A GamesDataInfo with a non-zero
                            // first field but no items still counts as empty.
                            if (it.data.isNotEmpty()) {
                                ProvideMatchItemColors(Theme.colorsOverrides) {
                                    drawCalendarMatches(it, gridConfig, onClickMatch)
                                }
                            } else {
                                emptyGamesView.value = true
                            }
                        }
                    }

                    is Either.Left -> {
                        emptyGamesView.value = true
                    }
                }
            }

            if (viewModel.latestVideosState.loading) {
                ProgressBarModule()
            } else {
                when (val result = viewModel.latestVideosState.latestVideos) {
                    is Either.Right -> {
                        result.value?.let {
                            if (it.isNotEmpty()) {
                                // The latest-videos module type selects which highlight colour set
                                // the video items use.
                                ProvideHighlightVideoItemColor(
                                    overrideColors = Theme.colorsOverrides,
                                    highlightType = ModuleType.MODULELATESTVIDEOS,

                                    ) {
                                    drawLatestVideos(it, gridConfig, onClickVideo)
                                }
                            } else {
                                emptyVideosView.value = true
                            }
                        }
                    }

                    is Either.Left -> {
                        emptyVideosView.value = true
                    }
                }
            }

            if (viewModel.sponsorsState.loading) {
                ProgressBarModule()
            } else {
                when (val result = viewModel.sponsorsState.sponsors) {
                    is Either.Right -> {
                        result.value?.let {
                            if (it.isNotEmpty()) {
                                // Sponsors are drawn without an extra colour provider; gridConfig
                                // and the click callback are passed straight to the sponsor
                                // drawer.
                                PeltaRelSponsorsDrawer(
                                    sponsorList = it,
                                    gridConfig = gridConfig,
                                    onClickSponsor = onClickSponsor
                                )
                            } else {
                                emptySponsorsView.value = true
                            }
                        }
                    }

                    is Either.Left -> {
                        emptySponsorsView.value = true
                    }
                }
            }
        }
    }

}
