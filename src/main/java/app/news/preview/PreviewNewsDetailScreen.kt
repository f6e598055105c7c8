/*
 * Shows a news preview opened with an id and a hash. It asks the view model to load once per hash,
 * then renders a spinner, the article drawer or an error view from the view model's preview state.
 * The campaign comes from a separate state, so it can reach the drawer after the article.
 */
package app.news.preview

import analytics.AnalyticsTracker
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either
import app.ui.components.ProgressBarFullScreen
import com.weldaria.maker.common.R
import ui.state.ScreenState

/**
 * News detail screen
 */
@ExperimentalMaterialApi
@Composable
fun PreviewNewsDetailScreen(
    viewModel: PreviewNewsDetailViewModel = hiltViewModel(),
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    newsId: String,
    hash: String,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
) {
    // Keyed on hash only, so a new newsId with the same hash does not reload. getNewsDetailPreview
    // only launches work and returns, so telemetry is enabled as soon as the load starts, not when
    // it ends.
    LaunchedEffect(hash) {
        viewModel.getNewsDetailPreview(newsId = newsId, hash = hash)
        telemetry.setEnabled(true)
    }
    // While loading, the preview info is reset to Right(null), so the when below draws nothing and
    // the spinner stands alone.
    if (viewModel.newPreviewState.value.loading) {
        ProgressBarFullScreen()
    }
    when (val newPreviewInfo = viewModel.newPreviewState.value.newPreviewInfo) {
        is Either.Right -> {
            // A Right holding null, which is the initial state, renders nothing.
            newPreviewInfo.value?.let { newsDetail ->
                val campaign = viewModel.campaignState.value.campaign
                PreviewNewsDetailDrawer(
                    telemetry = telemetry,
                    snackbarHostState = snackbarHostState,
                    news = newsDetail,
                    campaign = campaign,
                    isErrorOrEmptyModule = isErrorOrEmptyModule,
                    onLoginClick = onLoginClick,
                    onRegisterClick = onRegisterClick,
                    onClickToGalleryDetail = { },
                    onClickToVideoDetail = { },
                )
            }
        }
        is Either.Left -> {
            // The error message is matched against the expired-QR type to pick the expired-code
            // text; any other error gets the generic text.
            if (newPreviewInfo.leftValue.message == ErrorType.EXPIRED_QR.type) {
                PreviewNewsErrorView(
                    title = stringResource(R.string.preview_expired_code_title),
                    text = stringResource(R.string.preview_expired_code_description)
                )
            } else {
                PreviewNewsErrorView(
                    title = stringResource(R.string.preview_error_title),
                    text = stringResource(R.string.preview_error_description)
                )
            }
        }
    }
}
