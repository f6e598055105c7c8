/*
 * Shows one news article's detail screen inside a reactions bottom sheet, or an error view with a
 * retry action when loading the article failed. For a successful, non-null article, the sheet's
 * scrolling column shows the header, the optional author, a config-gated reactions bar, the
 * content blocks, and then next and related news. Side effects send one screen event, start
 * loading the next article in the view model's scope, and clear the user-reacted flag after a
 * delay. A transparent overlay appears while that flag is set, and readers with no auth token get
 * an exclusive-content warning.
 */
package news.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.campaign.Campaign
import config.TelemetryScreen
import app.error.ui.ErrorView
import app.news.toNewsCardStyle
import app.news.blocks.ContentBlocks
import app.news.blocks.UIShowAuthorBlock
import app.reactions.ReactionsModalBottomSheet
import app.reactions.ReactionsViewModel
import app.reactions.ReactionsBar
import app.repositories.ReactionsRepository.ReactionSection
import app.repositories.UiError
import app.styles.colors.ProvideMakerDetailNewsColors
import ui.state.ScreenState
import app.ui.utils.ExclusiveContentWarningUtils.displayExclusiveContentWarning
import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import app.ui.components.ProgressBarFullScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import news.News
import ui.theme.Theme

/**
 * Only the article's Left/Right decides the layout. The campaign value is read straight from its
 * Either and passed to the header with no side check.
 */
@Composable
fun NewsDetailDrawer(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    showLoading: Boolean = false,
    news: Either<UiError, News?>,
    campaign: Either<UiError, Campaign?>,
    newsVariant: ContentHelper,
    viewModel: NewsDetailViewModel,
    detailViewModel: ReactionsViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onNewsClick: (News) -> Unit,
    onClickToGalleryDetail: (String) -> Unit,
    onClickToVideoDetail: (String) -> Unit,
    modifier: Modifier,
) {
    // Both the scope and the sheet state survive recomposition. ReactionsBar receives them so it
    // can drive the same sheet that ReactionsModalBottomSheet hosts.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The loading bar is drawn alongside the branch below, not instead of it, so a spinner and the
    // article or error view can show at the same time.
    if (showLoading) {
        ProgressBarFullScreen()
    }

    when (news) {
        is Either.Right -> {
            // A Right holding a null article draws nothing beyond the optional loading bar.
            news.value?.let {
                ReactionsModalBottomSheet(
                    reactionsViewModel = detailViewModel,
                    bottomSheetState = sheetState,
                    contentType = ReactionSection.NEWS,
                    contentId = it.id,
                    content = {
                        LaunchedEffect(Unit) {
                            // The effect is keyed on Unit, so it runs once each time this content
                            // enters composition, not on every recomposition. The route combines
                            // the slug screen, the article id and an empty second part.
                            val hierarchy = ScreenRouteMapper(TelemetryScreen.NEWS_SLUG).routeWith(it.id, "")
                            telemetry.trackEvent(hierarchy, null)
                        }
                        Column(
                            modifier = modifier.verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                        ) {
                            ProvideMakerDetailNewsColors(Theme.colorsOverrides) {
                                val campaignItem = campaign.value
                                // The header gets the article, the campaign value and the content
                                // variant helper.
                                HeaderDetail(it, campaignItem, newsVariant)

                                // When the author string is empty, the author block is left out.
                                if (it.author.isNotEmpty()) {
                                    UIShowAuthorBlock(it.author)
                                }

                                // The bar shows only if reactions are enabled and the configured
                                // content list holds the ALL or the NEWS section value. For
                                // example, status true with a list holding only the NEWS value
                                // shows it, while status false hides it whatever the list holds.
                                if (detailViewModel.session.config.reactionsConfig.status) {
                                    val reactionNaw =
                                        detailViewModel.session.config.reactionsConfig.content.contains(ReactionSection.ALL.value)
                                    val reactionNewsGuide = detailViewModel.session
                                        .config.reactionsConfig.content.contains(ReactionSection.NEWS.value)

                                    if (reactionNaw || reactionNewsGuide) {
                                        ReactionsBar(
                                            detailViewModel,
                                            scope,
                                            sheetState,
                                            snackbarHostState,
                                            onLoginClick,
                                            onRegisterClick,
                                            ReactionSection.NEWS,
                                            it.id,
                                            telemetry,
                                            false,
                                        )
                                    }
                                }

                                // Modules inside the blocks receive isErrorOrEmptyModule so they
                                // can report their screen state to the caller.
                                ContentBlocks(
                                    it,
                                    snackbarHostState,
                                    isErrorOrEmptyModule,
                                    onClickToGalleryDetail = onClickToGalleryDetail,
                                    onClickToVideoDetail = onClickToVideoDetail,
                                )

                                LaunchedEffect(Unit) {
                                    // The load runs in viewModelScope rather than the effect's
                                    // scope, so it keeps going if this composable leaves
                                    // composition. The Unit key starts it once per entry.
                                    viewModel.viewModelScope.launch {
                                        NextNewsLoader(viewModel, it)(this)
                                    }
                                }

                                // The next-news value is read on each recomposition, so what
                                // NextNews shows depends on what the loader has stored in
                                // relatedState by then.
                                val nextNews = viewModel.relatedState.value.news
                                NextNews(nextNews, onNewsClick, viewModel.variant.toNewsCardStyle())
                                RelatedNews(viewModel, it, viewModel.variant.toNewsCardStyle(), onNewsClick)
                            }
                        }

                        // Hides the reaction overlay again two seconds after it was shown
                        LaunchedEffect(detailViewModel._hasUserReacted.value) {
                            // The effect restarts every time the flag changes, and this check
                            // ignores the change back to false. If the content leaves composition
                            // within the 2000 ms, the effect is cancelled and the flag stays true.
                            if (detailViewModel._hasUserReacted.value) {
                                delay(2000)
                                detailViewModel._hasUserReacted.value = false
                            }
                        }

                        if (detailViewModel._hasUserReacted.value) {
                            // The surface is emitted after the column, so it sits on top of it
                            // while the flag is true.
                            Surface(
                                modifier = Modifier.fillMaxSize(),
                                color = Color.Transparent,
                            ) {
                                NewsDetailDrawerContent(detailViewModel)()
                            }
                        }

                        if (it.exclusiveContent) {
                            // The comparison with true covers a null auth, a null token and an
                            // empty token alike. All three show the warning for exclusive
                            // articles.
                            if (viewModel.session.auth?.authToken?.isNotEmpty() != true) {
                                displayExclusiveContentWarning(
                                    viewModel.session.config,
                                    onLoginClick = onLoginClick,
                                    onRegisterClick = onRegisterClick,
                                    telemetry = telemetry,
                                )
                            }
                        }
                    },
                )
            }
        }

        is Either.Left -> {
            // The retry only launches getNewsDetail in the view model's scope. The screen changes
            // only when the caller passes in a new news result.
            ErrorView(news.leftValue, onTryAgain = {
                viewModel.viewModelScope.launch {
                    viewModel.getNewsDetail()
                }
            })
        }
    }
}
