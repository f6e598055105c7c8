/*
 * Builds the news detail screen as a scaffold with a back top bar and a NewsDetailDrawer body.
 * Loading starts once from a LaunchedEffect, and the view model publishes its results as Compose
 * state. Because this function reads that state, the screen recomposes as the detail, URL and
 * campaign arrive. The top bar offers a share action only when the URL is known. The drawer
 * receives the loading flag, the news result, the campaign, a layout helper chosen from the
 * variant string, and every navigation callback.
 */
package news.detail

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.news.NewsCardStyle
import app.ui.action.ActionContent
import app.ui.utils.IconUtils.getIconResourceId
import app.news.toNewsCardStyle
import news.News
import ui.state.ScreenState
import ui.theme.Theme
import ui.topappbar.BackTopBar

@Composable
fun NewsDetailScreen(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    viewModel: NewsDetailViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onNewsClick: (News) -> Unit,
    onBack: () -> Unit,
    onClickToGalleryDetail: (String) -> Unit,
    onClickToVideoDetail: (String) -> Unit
) {
    // The context is captured here because CopyToClipboardAction runs outside composition, where
    // LocalContext can't be read.
    val context = LocalContext.current
    // Keyed on Unit, so the fetch runs when the screen first enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getNewsDetail()
    }
    // newsUrl stays empty until a successful load sets it, so the top bar shows no actions before
    // then.
    Scaffold(
        containerColor = Theme.colors.backgroundColor,
        topBar = {
            BackTopBar(
                onBack = onBack,
                items = if (viewModel.newsUrl.value.isNotEmpty()) listOf(
                    ActionContent.ContentDescriptionAction(
                        stringResId = getIconResourceId(
                            "share",
                            Theme.objectStyle.iconType
                        ),
                        action =
                            CopyToClipboardAction(
                                context,
                                viewModel
                            )
                    )
                )
                else listOf(),
            )
        }
    ) {
        // The scaffold's content padding keeps the drawer clear of the top bar.
        NewsDetailDrawer(
            modifier = Modifier.padding(it),
            isErrorOrEmptyModule = isErrorOrEmptyModule,
            showLoading = viewModel.newsDetailState.value.loading,
            news = viewModel.newsDetailState.value.news,
            viewModel = viewModel,
            snackbarHostState = snackbarHostState,
            newsVariant = when (viewModel.variant.toNewsCardStyle()) {
                // Styles A and B map to matching helpers, and any other style falls back to
                // ContentHelper.A.
                NewsCardStyle.A -> ContentHelper.A
                NewsCardStyle.B -> ContentHelper.B
                else -> ContentHelper.A
            },
            campaign = viewModel.campaignState.value.campaign,
            onLoginClick = onLoginClick,
            onRegisterClick = onRegisterClick,
            onNewsClick = onNewsClick,
            onClickToGalleryDetail = onClickToGalleryDetail,
            onClickToVideoDetail = onClickToVideoDetail,
            telemetry = telemetry
        )
    }
}
