/*
 * Hosts the gallery detail screen as a two-mode switch held in local Compose state: a default
 * detail view and a carousel view. Both modes read the same GalleryDetailViewModel, taking the
 * loading flag and the Either-wrapped gallery from its uiState and passing them to drawer
 * composables with the login, register and back callbacks. Tapping an image in the default view
 * records its index and switches to the carousel, which opens at that index. The carousel's back
 * action switches back instead of leaving the screen, so only the default view's back calls
 * onBackPress.
 */
package gallery.detail

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.football.model.Image

@Composable
fun GalleryDetailScreen(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    galleryDetailViewModel: GalleryDetailViewModel = hiltViewModel(),
    onBackPress: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
) {
    // Despite its name, LoadingState marks the default view here, not a fetch in progress;
    // remember keeps the mode across recompositions but not across configuration changes.
    val detailState = remember { mutableStateOf<GalleryDetailState>(GalleryDetailState.LoadingState()) }
    // Starts at 0 and is changed only by an image tap, and the carousel opens only through that
    // tap, so it holds the tapped position whenever the carousel shows.
    val (selectedIndex, setSelectedIndex) = remember { mutableStateOf(0) }

    // The default detail switches to the carousel at the tapped image; going back returns to it.
    when (detailState.value) {
        is GalleryDetailState.LoadingState -> ShowDefaultDetail(
            telemetry = telemetry,
            galleryDetailViewModel = galleryDetailViewModel,
            snackbarHostState = snackbarHostState,
            onBackPress = onBackPress,
            onLoginClick = onLoginClick,
            onRegisterClick = onRegisterClick,
            onImageClick = { _, index ->
                setSelectedIndex(index)
                detailState.value = GalleryDetailState.ContentState()
            },
        )

        is GalleryDetailState.ContentState -> ShowCarrouselDetail(
            telemetry = telemetry,
            galleryDetailViewModel = galleryDetailViewModel,
            selectedIndex = selectedIndex,
            onLoginClick = onLoginClick,
            onRegisterClick = onRegisterClick,
            onBackPress = {
                detailState.value = GalleryDetailState.LoadingState()
            },
        )
    }
}

@Composable
fun ShowCarrouselDetail(
    telemetry: AnalyticsTracker,
    galleryDetailViewModel: GalleryDetailViewModel,
    selectedIndex: Int,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onBackPress: (galleryIndex: Int) -> Unit,
) {
    // Reading uiState.value during composition subscribes this function, so the carousel
    // recomposes whenever the view model publishes a new state.
    val loading = galleryDetailViewModel.uiState.value.loading
    val gallery = galleryDetailViewModel.uiState.value.gallery
    GalleryCarrouselDetailDrawer(
        telemetry = telemetry,
        galleryDetailViewModel = galleryDetailViewModel,
        showProgress = loading,
        gallery = gallery,
        index = selectedIndex,
        onBack = onBackPress,
        onLoginClick = onLoginClick,
        onRegisterClick = onRegisterClick,
    )
}

@Composable
fun ShowDefaultDetail(
    telemetry: AnalyticsTracker,
    galleryDetailViewModel: GalleryDetailViewModel,
    snackbarHostState: SnackbarHostState,
    onBackPress: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onImageClick: (image: Image, index: Int) -> Unit,
) {
    val loading = galleryDetailViewModel.uiState.value.loading
    val gallery = galleryDetailViewModel.uiState.value.gallery
    // Campaign state is kept apart from uiState and filled by a separate coroutine, so it may
    // arrive after the gallery has already been shown.
    val campaignResult = galleryDetailViewModel.campaign.value.campaign

    galleryDefaultDetailDrawer(
        telemetry = telemetry,
        galleryDetailViewModel = galleryDetailViewModel,
        isLoading = loading,
        gallery = gallery,
        snackbarHostState = snackbarHostState,
        campaign = campaignResult,
        onBack = onBackPress,
        onLoginClick = onLoginClick,
        onRegisterClick = onRegisterClick,
        onImageClick = onImageClick,
    )
}
