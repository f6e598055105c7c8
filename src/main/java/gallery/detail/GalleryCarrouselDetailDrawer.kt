/*
 * Builds a gallery detail screen with a large image, its alt text, a horizontal thumbnail strip
 * and scroll indicator, and a warning on exclusive content for users without an auth token.
 * GalleryCarrouselDetailDrawer branches on the Either result. A non-null Right value gets a themed
 * Scaffold whose top bar and body come from CarouselContent and CarouselScaffoldContent, both
 * handed one mutable Int state seeded with the starting index. A Left value gets an error view
 * whose retry asks the view model to fetch the gallery again. CarrouselContent keeps the selected
 * image in local state and swaps it when BottomLazyList reports a tap, and the list scrolls once
 * to the starting index.
 */
package gallery.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.either.Either
import app.error.ui.ErrorView
import app.football.model.Gallery
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.repositories.UiError
import app.ui.components.ProgressBarFullScreen
import app.ui.utils.ExclusiveContentWarningUtils.displayExclusiveContentWarning
import app.ui.utils.ImageLoaderUtils.loadGifImage
import analytics.AnalyticsTracker
import gallery.colors.MakerGalleryDetailColor
import ui.indicator.HorizontalScrollIndicator
import ui.indicator.ScrollIndicatorColors
import ui.theme.Theme
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun GalleryCarrouselDetailDrawer(
    telemetry: AnalyticsTracker,
    galleryDetailViewModel: GalleryDetailViewModel,
    showProgress: Boolean,
    gallery: Either<UiError, Gallery?>,
    index: Int,
    onBack: (Int) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit
) {
    val context = LocalContext.current
    // The progress bar is emitted alongside the when branch below, not instead of it, so it
    // overlays whatever content or error is drawn.
    if (showProgress) ProgressBarFullScreen()

    when (gallery) {
        is Either.Right -> {
            // A Right holding null renders no content, leaving only the progress bar if
            // showProgress is true.
            gallery.value?.let { item ->
                val isDialogShown = remember { mutableStateOf(index) }
                val overrides = Theme.colorsOverrides
                MakerGalleryDetailColor(overrides) {
                    val backgroundColor = Theme.colors.backgroundColor
                    Scaffold(
                        topBar = {
                            CarouselContent.CarouselContent(
                                item,
                                onBack,
                                isDialogShown,
                                context,
                                item
                            )()
                        },
                        containerColor = backgroundColor,
                        content = {
                            CarouselScaffoldContent.CarouselScaffoldContent(
                                item,
                                galleryDetailViewModel,
                                index,
                                onLoginClick,
                                onRegisterClick,
                                telemetry,
                                isDialogShown
                            )(it)
                        }
                    )
                }
            }
        }

        is Either.Left -> {
            ErrorView(gallery.leftValue,
                onTryAgain = { galleryDetailViewModel.getGalleryDetail() }
            )
        }
    }
}

@Composable
fun CarrouselContent(
    modifier: Modifier,
    gallery: Gallery,
    galleryDetailViewModel: GalleryDetailViewModel, index: Int,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    telemetry: AnalyticsTracker,
    newImageSelected: (Int) -> Unit
) {

    // Index must be within imageCollection, or this throws on first composition. With no key, a
    // new gallery object keeps the old selection until a thumbnail is tapped.
    val selectedImage = remember { mutableStateOf(gallery.imageCollection[index]) }

    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .background(getColors().background.onBackground)
        ) {
            // The weight gives the image all height left over after the alt text and thumbnail
            // strip are measured.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // The URL is resolved at SMALL size and scaled with Fit, so the whole image stays
                // visible inside the weighted area.
                loadGifImage(
                    selectedImage.value.resolveImageUrl(
                        WallpaperSize.SMALL
                    ),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }

            Text(
                text = selectedImage.value.alt,
                style = getTypography().body,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                color = Theme.colors.textColor,
                textAlign = TextAlign.Center
            )

            // The parent is notified first, then the local selection is set so the image and alt
            // text recompose with the tapped entry.
            BottomLazyList(gallery, index) {
                newImageSelected(it)
                selectedImage.value = gallery.imageCollection[it]
            }
        }
    }

    // Exclusive content is only shown to users with a non-empty auth token
    if (gallery.exclusiveContent) {
        val session = galleryDetailViewModel.session
        // The safe-call chain yields null when auth or authToken is null, and null != false is
        // true, so missing auth also shows the warning; only a token whose isEmpty() is false
        // skips it.
        if (session.auth?.authToken?.isEmpty() != false)
            displayExclusiveContentWarning(session.config, onLoginClick, onRegisterClick, telemetry)
    }
}

@Composable
fun BottomLazyList(gallery: Gallery, index: Int, imageSelected: (index: Int) -> Unit) {

    // Separate from the drawer's state of the same name: it is local to this strip, seeded with
    // index, shared by every item card, and read once by the scroll effect below.
    val isDialogShown = remember { mutableStateOf(index) }
    val state = rememberLazyListState()
    val items = gallery.imageCollection
    val spacing = getSpacings()
    Column(verticalArrangement = Arrangement.Top) {
        LazyRow(
            modifier = Modifier.height(50.dp),
            state = state,
            contentPadding = PaddingValues(horizontal = spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(spacing.small)
        ) {
            // One entry per image; each cell is drawn by ItemCardContent with the full list, the
            // shared state, the tap callback and the cell's position.
            items(
                count = items.size,
                contentType = { index -> items[index] }
            ) {
                ItemCardContent.ItemCardContent(
                    items, isDialogShown, imageSelected
                )(this, it)
            }
        }
        // Reads the same LazyListState as the row, so the indicator follows its scroll position.
        HorizontalScrollIndicator(
            state,
            modifier = Modifier
                .padding(horizontal = spacing.medium, vertical = 8.dp)
                .fillMaxWidth()
                .height(2.dp),
            colors = ScrollIndicatorColors(Theme.colors.lines.divider, getColors().brand.primary)
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

    // Bring the initially selected image into view
    LaunchedEffect(Unit) { state.animateScrollToItem(isDialogShown.value) }
}
