/*
 * Renders the latest-news module inside a header/footer wrapper, using the Either in the UI state
 * to choose between the news list, an empty-state widget, hiding the module, or flagging an error.
 * Two remembered flags record those outcomes and are passed to ModuleHeaderFooter, along with the
 * isErrorOrEmptyModule callback. A progress bar is drawn under the content while loading.
 */
package latestnews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import allnews.ui.ShowList
import app.carousel.state.EmptyStateWidget
import app.carousel.state.ModuleEmptyState
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.webview.WebViewModuleViewModel
import app.either.Either
import app.messages.EmptyMessage
import app.moduleheader.ModuleHeaderFooter
import app.news.NewsCardStyle
import app.ui.components.ProgressBarModule
import latestnews.LatestNewsViewModel.UiState
import news.News
import ui.state.ScreenState

@Composable
fun LatestNewsDrawer(
    uiState: UiState?,
    featuredVariant: NewsCardStyle,
    listVariant: NewsCardStyle,
    webViewModel: WebViewModuleViewModel? = null,
    moduleHeaderModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onHeaderAction: (PageTarget) -> Unit,
    onClick: (News, Boolean) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
) {
    // Set to false when there is nothing to show and no empty state is configured, and passed as
    // isVisible; nothing here sets it back to true while this composition lives.
    val showHeaderFooter = remember { mutableStateOf(true) }
    // Set to true on any Left other than the latest-news empty message, and passed as isReady;
    // like showHeaderFooter, it is never reset here.
    val showError = remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.Top) {
        ModuleHeaderFooter(
            moduleHeaderModel = moduleHeaderModel,
            buttonAction = onHeaderAction,
            isVisible = showHeaderFooter.value,
            isReady = showError.value,
            onStateChange = isErrorOrEmptyModule
        ) {
            // While uiState is null, nothing is drawn inside the wrapper.
            if (uiState != null) {
                when (val netWorkState = uiState.news) {
                    is Either.Right -> {
                        // A null list inside a Right draws nothing and leaves both flags
                        // unchanged.
                        netWorkState.value?.let {
                            if (it.isNotEmpty()) {
                                ShowList(it, featuredVariant, listVariant, onClick)
                            } else if (emptyState != null) {
                                EmptyStateWidget(
                                    emptyState = emptyState,
                                    onClick = onEmptyStateClick
                                )
                            } else showHeaderFooter.value = false
                        }
                    }

                    is Either.Left -> {
                        // An empty news result arrives as a Left whose message equals the
                        // LATEST_NEWS empty message, so it is matched by text and handled like an
                        // empty list rather than as an error.
                        val isLatestNewsError =
                            netWorkState.leftValue.message == EmptyMessage.LATEST_NEWS.getMessage()
                        if (isLatestNewsError) {
                            if (emptyState != null) {
                                EmptyStateWidget(
                                    emptyState = emptyState,
                                    onClick = onEmptyStateClick
                                )
                            } else showHeaderFooter.value = false
                        } else {
                            showError.value = true
                        }
                    }
                }

                // This is drawn in addition to whatever the branch above produced, so the spinner
                // can appear together with the list or the empty state.
                if (uiState.loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}
