/*
 * Builds the news detail list body: an instance is invoked with a LazyListScope and appends four
 * keyed items in order, which are header, title, reactions bar and content blocks. The news,
 * campaign and reactions view model are fixed at construction, while the scope, sheet, snackbar
 * and click callbacks are only passed through to the child composables.
 */
package app.news.preview

import analytics.AnalyticsTracker
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import app.campaign.Campaign
import app.either.Either
import app.news.blocks.ContentBlocks
import app.reactions.ReactionsViewModel
import app.reactions.ReactionsBar
import app.repositories.ReactionsRepository.ReactionSection
import app.repositories.UiError
import kotlinx.coroutines.CoroutineScope
import news.News
import news.detail.ContentHelper
import ui.state.ScreenState

/**
 * LazyColumn content for News Detail Screen
 */
@OptIn(ExperimentalMaterialApi::class)
class NewsDetailLazyContent(
    private val newsDetail: News,
    private val campaign: Either<UiError, Campaign?>,
    private val provider: ContentHelper,
    private val config: ReactionsViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val snackbarState: SnackbarHostState,
    private val onLoginClick: () -> Unit,
    private val onRegisterClick: () -> Unit,
    private val telemetry: AnalyticsTracker,
    private val onBlockClick: (ScreenState) -> Unit,
    private val onUrlClick: (String) -> Unit,
    private val onTextClick: (String) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Each call adds the same four fixed keys, and keys in a lazy list must be unique, so this
     * should be applied to a scope only once.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.apply {
            item(key = "HeaderNewsDetail") {
                // The lambda object is built and then called at once with the item scope, so the
                // header is drawn inside this item.
                PreviewNewsDetailItemLambda(
                    news = newsDetail,
                    campaign = campaign,
                    detailStyle = provider,
                )(this)
            }
            item(key = "AuthorNewsDetail") {
                PreviewNewsTitleLambda(news = newsDetail)(this)
            }
            // The item is always added even when the bar is hidden, so the list keeps the same
            // four keys whatever config is loaded.
            item(key = "ReactionsNewsDetail") {
                // The reactions bar is shown only when reactions are enabled for all sections or for news
                if (config.session.config.reactionsConfig.status) {
                    // For example, status true with content holding only the NEWS value shows the
                    // bar, while status false hides it whatever content holds.
                    if (config.session.config.reactionsConfig.content.contains(ReactionSection.ALL.value) ||
                        config.session.config.reactionsConfig.content.contains(ReactionSection.NEWS.value)
                    ) {
                        // The bar is tied to the NEWS section and this article's id.
                        ReactionsBar(
                            config,
                            scope,
                            sheetState,
                            snackbarState,
                            onLoginClick,
                            onRegisterClick,
                            ReactionSection.NEWS,
                            newsDetail.id,
                            telemetry,
                            true
                        )
                    }
                }
            }
            item(key = "contentBlocksNewsDetail") {
                ContentBlocks(
                    newsDetail,
                    snackbarState,
                    onBlockClick,
                    onUrlClick,
                    onTextClick,
                )
            }
        }
    }
}
