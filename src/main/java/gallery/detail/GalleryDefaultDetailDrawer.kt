/*
 * Renders a gallery detail screen with Compose. It shows a full-screen spinner while loading, an
 * error view with a retry action on failure, and otherwise a themed Scaffold whose top bar and
 * body come from ShareMenuContent and DetailScaffoldContent. showGallery lays out a gallery's
 * header, an optional reactions bar and its images. It overlays a reactions panel for two seconds
 * after the user reacts, and shows an exclusive-content warning to sessions without an auth token.
 * The drawer creates the coroutine scope and bottom sheet state once and passes both down, so the
 * reactions UI shares them.
 */
package gallery.detail

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.campaign.Campaign
import app.either.Either
import app.error.ui.ErrorView
import app.football.model.Gallery
import app.football.model.Image
import app.gallery.label.GalleryLabel
import app.reactions.ReactionsContent
import app.reactions.ReactionsViewModel
import app.reactions.ReactionsBar
import app.repositories.ReactionsRepository.ReactionSection
import app.repositories.UiError
import app.sponsors.bigSponsorDrawer
import app.ui.components.ProgressBarFullScreen
import app.ui.utils.ExclusiveContentWarningUtils
import config.TelemetryScreen
import gallery.colors.MakerGalleryDetailColor
import gallery.colors.getGalleryDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ui.theme.AppTheme
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * The loading flag is checked before the result, so a spinner always wins over an error or gallery
 * that is still held. A Right holding a null gallery renders nothing at all: no spinner, error or
 * scaffold.
 */
@Composable
fun galleryDefaultDetailDrawer(
    telemetry: AnalyticsTracker,
    galleryDetailViewModel: GalleryDetailViewModel,
    isLoading: Boolean,
    gallery: Either<UiError, Gallery?>,
    snackbarHostState: SnackbarHostState,
    campaign: Either<UiError, Campaign?>,
    reactionsViewModel: ReactionsViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onImageClick: (Image, Int) -> Unit,
) {
    // The context goes to ShareMenuContent.
    val context = LocalContext.current
    // The scope and the sheet state are remembered here so they survive recomposition. They are
    // then handed to DetailScaffoldContent, and the sheet starts Hidden.
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    if (isLoading) {
        ProgressBarFullScreen()
    } else {
        // On Left, the retry button re-runs getGalleryDetail on the view model. The loading and
        // result values passed back in then drive the next composition.
        when (gallery) {
            is Either.Left -> ErrorView(
                error = gallery.leftValue,
                onTryAgain = { galleryDetailViewModel.getGalleryDetail() },
            )

            is Either.Right -> {
                val data = gallery.value
                if (data != null) {
                    // Keyed on Unit, the screen-view event is sent once while this branch stays
                    // composed, not on every recomposition. A later title change therefore does
                    // not send a new event.
                    LaunchedEffect(Unit) {
                        // The route is built from the gallery title, with an empty string as the
                        // second argument.
                        val route = ScreenRouteMapper(TelemetryScreen.GALLERIES_GALLERYNAME).routeWith(data.title, "")
                        telemetry.trackEvent(route, null)
                    }
                    MakerGalleryDetailColor(
                        AppTheme.LocalColorsOverrides.current,
                    ) {
                        // The background is read inside the MakerGalleryDetailColor block, so any
                        // colors that block provides apply here.
                        val scaffoldColor = AppTheme.LocalColors.current.backgroundColor
                        // Both helpers return composable lambdas that are invoked at once.
                        // innerPadding is passed through so the body is laid out clear of the top
                        // bar.
                        Scaffold(
                            topBar = {
                                ShareMenuContent(data, onBack, context)()
                            },
                            containerColor = scaffoldColor,
                            content = { innerPadding ->
                                DetailScaffoldContent(
                                    reactionsViewModel,
                                    bottomSheetState,
                                    data,
                                    campaign,
                                    galleryDetailViewModel,
                                    coroutineScope,
                                    snackbarHostState,
                                    onImageClick,
                                    onLoginClick,
                                    onRegisterClick,
                                    telemetry,
                                )(innerPadding)
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Emits one lazy item per index, spaced by size40. Each item receives the whole collection in both
 * of its first two arguments, plus the item scope and the index. For three images, it makes calls
 * with indices 0, 1 and 2.
 */
@Composable
fun imageList(imageCollection: List<Image>, onImageClick: (Image, Int) -> Unit) {
    val spacings = AppTheme.LocalSpacings.current
    LazyColumn(verticalArrangement = Arrangement.spacedBy(spacings.size40)) {
        items(imageCollection.size) {
            GalleryItemContent(imageCollection, imageCollection, onImageClick)(this, it)
        }
    }
}

/**
 * Children of the Box are stacked in order: the content column, then the reactions overlay, then
 * the exclusive-content warning. Later children are drawn above earlier ones.
 */
@Composable
fun showGallery(
    modifier: Modifier,
    gallery: Gallery,
    campaign: Campaign?,
    galleryDetailViewModel: GalleryDetailViewModel,
    reactionsViewModel: ReactionsViewModel,
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    snackbarHostState: SnackbarHostState,
    onImageClick: (Image, Int) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    telemetry: AnalyticsTracker,
) {
    // If the campaign or its sponsors are null, the sponsor banner is simply omitted.
    val sponsors = campaign?.sponsors
    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.padding(
                    horizontal = getSpacings().size40,
                    vertical = getSpacings().size40,
                ),
            ) {
                sponsors?.let {
                    bigSponsorDrawer(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 16.dp),
                        sponsors = it,
                    )
                }
                // The header colors use !!, so the gallery detail theme must supply the title,
                // pill and category colors and the date color. Otherwise composition throws a
                // NullPointerException.
                Text(
                    text = gallery.title,
                    color = getGalleryDetail().titleColor!!,
                    style = getTypography().titleStyle,
                )
                // The pill shows totalImages, followed by the category and the published date,
                // with size20 spacers between them.
                Row(Modifier.padding(top = getSpacings().size30), verticalAlignment = Alignment.CenterVertically) {
                    GalleryLabel(
                        radius = getObjectStyle().borderRadius.cornerRadius(),
                        cardContent = getGalleryDetail().pillColor!!,
                        cardBackground = getGalleryDetail().pillBackgroundColor!!,
                        count = gallery.totalImages,
                    )
                    Spacer(modifier = Modifier.padding(start = getSpacings().size20))
                    Text(
                        text = gallery.category,
                        color = getGalleryDetail().categoryColor!!,
                        style = getTypography().categoryStyle,
                    )
                    Spacer(modifier = Modifier.padding(start = getSpacings().size20))
                    Text(
                        text = gallery.publishedAt,
                        color = getGalleryDetail().dateColor!!,
                        style = getTypography().publishedStyle,
                    )
                }
            }

            val session = reactionsViewModel.session
            val reactionsConfiguration = session.config.reactionsConfig
            // The bar appears only when reactions are enabled and the configured content lists ALL
            // or GALLERIES. For example, status true with only ALL listed shows it, while status
            // false hides it whatever is listed.
            if (reactionsConfiguration.status) {
                if (reactionsConfiguration.content.contains(ReactionSection.ALL.value) ||
                    session.config.reactionsConfig.content.contains(ReactionSection.GALLERIES.value)
                ) {
                    ReactionsBar(
                        reactionsViewModel = reactionsViewModel,
                        coroutineScope = coroutineScope,
                        bottomSheetState = bottomSheetState,
                        snackbarHostState = snackbarHostState,
                        onLoginClick = onLoginClick,
                        onRegisterClick = onRegisterClick,
                        contentType = ReactionSection.GALLERIES,
                        contentId = gallery.id,
                        telemetry = telemetry,
                    )
                }
            }
            // The images get start, end and top padding but no bottom padding.
            Column(
                verticalArrangement = Arrangement.spacedBy(14.dp),
                modifier = Modifier.padding(
                    start = getSpacings().size40,
                    end = getSpacings().size40,
                    top = getSpacings().size40,
                ),
            ) {
                imageList(gallery.imageCollection, onImageClick)
            }
        }
        // The effect is keyed on the flag, so it restarts each time the flag changes. When it
        // turns true, it waits 2000 ms and resets the flag, which removes the overlay. If the flag
        // changes during the wait, the old effect is cancelled. When the flag is false, the effect
        // does nothing.
        LaunchedEffect(reactionsViewModel._hasUserReacted.value) {
            if (reactionsViewModel._hasUserReacted.value) {
                delay(2000L)
                reactionsViewModel._hasUserReacted.value = false
            }
        }
        // Show the drawer when the user reacted
        if (reactionsViewModel._hasUserReacted.value) {
            // The transparent full-size Surface lets the content underneath show through around
            // the panel. The panel displays the currently selected reaction type.
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.Transparent,
            ) {
                ReactionsContent(Modifier, 10, reactionsViewModel.getSelectedType(), true)
            }
        }
        // The warning needs two conditions: the gallery is exclusive, and the detail view model's
        // session has a null auth, or a null or empty token. A logged-in user with a non-empty
        // token never sees it.
        if (gallery.exclusiveContent) {
            val session = galleryDetailViewModel.session
            if (session.auth?.authToken.isNullOrEmpty()) {
                ExclusiveContentWarningUtils.displayExclusiveContentWarning(
                    session.config,
                    onLoginClick,
                    onRegisterClick,
                    telemetry,
                )
            }
        }
    }
}
