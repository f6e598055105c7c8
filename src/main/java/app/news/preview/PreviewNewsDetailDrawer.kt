/*
 * Renders a news item's detail as a lazy list inside the maker-detail colour overrides, and logs
 * one screen-view event when it first composes. A coroutine scope and a hidden modal sheet state
 * are created here. They are handed, together with the reactions view model, the snackbar host and
 * all callbacks, to NewsDetailLazyContent, which builds the LazyColumn's content.
 */
package app.news.preview

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import app.campaign.Campaign
import app.either.Either
import app.reactions.ReactionsViewModel
import app.repositories.UiError
import app.styles.colors.ProvideMakerDetailNewsColors
import config.TelemetryScreen
import news.News
import news.detail.ContentHelper
import ui.state.ScreenState
import ui.theme.AppTheme

@Composable
fun PreviewNewsDetailDrawer(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    news: News,
    campaign: Either<UiError, Campaign?>,
    contentHelper: ContentHelper = ContentHelper.A,
    reactionsViewModel: ReactionsViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (screenState: ScreenState) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onClickToGalleryDetail: (slug: String) -> Unit,
    onClickToVideoDetail: (slug: String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts Hidden, and is remembered so the sheet keeps its state across recompositions.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
    // Keyed on Unit, so the event is sent once per entry into composition rather than on every
    // recomposition; the route is built from the news id with an empty second argument.
    LaunchedEffect(key1 = Unit) {
        val analyticsRoute = ScreenRouteMapper(TelemetryScreen.NEWS_SLUG).routeWith(news.id, "")
        telemetry.trackEvent(analyticsRoute, null)
    }
    // The theme's current colour overrides, handed to ProvideMakerDetailNewsColors so the list's
    // colours follow them.
    val colorsOverrides = AppTheme.LocalColorsOverrides.current

    ProvideMakerDetailNewsColors(colorsOverrides) {
        // Callbacks go in under the builder's own parameter names: isErrorOrEmptyModule arrives as
        // onBlockClick, and the gallery and video callbacks arrive as onUrlClick and onTextClick.
        LazyColumn(
            content = NewsDetailLazyContent(
                newsDetail = news,
                campaign = campaign,
                provider = contentHelper,
                config = reactionsViewModel,
                scope = coroutineScope,
                sheetState = sheetState,
                snackbarState = snackbarHostState,
                onLoginClick = onLoginClick,
                onRegisterClick = onRegisterClick,
                telemetry = telemetry,
                onBlockClick = isErrorOrEmptyModule,
                onUrlClick = onClickToGalleryDetail,
                onTextClick = onClickToVideoDetail
            )
        )
    }
}
