/*
 * Shows a titled horizontal row of gallery cards for a stadium, or tells the caller there is
 * nothing to show. A one-time effect calls getGalleriesContinuation with the view model and
 * stadium id. On each recomposition the composable reads viewModel.galleriesState: null reports
 * ScreenState.Ready, an empty list reports ScreenState.Idle, and a non-empty list draws the header
 * and cards. A card click passes that gallery's id to onGalleryClick.
 */
package app.gallery.related

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.state.Module
import app.tabs.dimensions.tabHeight
import gallery.ui.variants.GalleryItemNoColor
import gallerycard.GalleryListCardVariant
import kotlinx.coroutines.launch
import ui.state.ScreenState
import ui.theme.getColors
import ui.theme.spacings
import ui.theme.typography

@Composable
fun RelatedGalleriesHorizontalSlider(
    stadiumId: String,
    module: Module,
    viewModel: RelatedGalleriesHorizontalViewModel = hiltViewModel(),
    onGalleryClick: (galleryId: String) -> Unit,
    isErrorOrEmptyModule: (state: ScreenState) -> Unit
) {
    // The key is the constant null, so the effect starts once on entering composition and not on
    // recomposition. The launch goes into viewModelScope, so the work belongs to the view model,
    // not to this effect's scope.
    LaunchedEffect(null) {
        viewModel.viewModelScope.launch {
            getGalleriesContinuation(viewModel, stadiumId)
        }
    }

    // The callbacks below are called during composition, so they run again on any recomposition
    // while the state stays null or empty.
    viewModel.galleriesState.value?.let { mappedGalleries ->

        val itemWidth = LocalConfiguration.current.screenWidthDp.toFloat() * (if (mappedGalleries.size == 1) 0.92f else 0.75f)

        if (mappedGalleries.isNotEmpty()) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    modifier = Modifier
                        .padding(spacings.medium),
                    text = module.moduleHeaderModel.title,
                    color = getColors().text.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    softWrap = false,
                    style = typography.titleStyle
                )

                LazyRow(
                    contentPadding = PaddingValues(
                        horizontal = spacings.smallPlus
                    ),
                    horizontalArrangement = Arrangement.spacedBy(spacings.smallPlus)
                ) {
                    items(mappedGalleries.size) { index ->

                        val gallery = mappedGalleries[index]
                        // Every card uses variant A, and its tabHeight supplies the height
                        // argument.
                        val cardVariant = GalleryListCardVariant.A

                        GalleryItemNoColor(
                            gallery = gallery,
                            galleryVariant = cardVariant,
                            modifier = Modifier.size(itemWidth.dp),
                            width = 282f,
                            height = cardVariant.tabHeight().value,
                            wrapWidth = false,
                            onClick = { onGalleryClick(it.id) }
                        )
                    }
                }
            }

        } else {
            // A non-null but empty list draws nothing and reports Idle.
            isErrorOrEmptyModule(ScreenState.Idle)
        }
    } ?: isErrorOrEmptyModule(ScreenState.Ready)
}
