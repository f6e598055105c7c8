/*
 * Renders a gallery module inside ModuleHeaderFooter and picks its content from the Either in the
 * UI state. A Left carrying the latest-galleries empty message, or a Right with an empty list,
 * shows the empty-state widget when one is given and otherwise hides the module. Any other Left
 * raises the error flag. A non-empty Right goes to ShowGalleries, which draws one gallery as a
 * full-width row and any other count as a horizontally scrolling LazyRow. While loading, a
 * progress bar is added under whichever content was drawn.
 */
package app.gallery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.carousel.state.EmptyStateWidget
import app.carousel.state.GridConfig
import app.carousel.state.ModuleEmptyState
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.either.Either
import app.football.model.Gallery
import app.messages.EmptyMessage
import app.moduleheader.ModuleHeaderFooter
import app.repositories.UiError
import app.ui.components.ProgressBarModule
import gallery.ui.variants.GalleryItem
import app.tabs.dimensions.tabHeight
import app.tabs.dimensions.tabOffset
import gallerycard.GalleryListCardVariant
import ui.state.ScreenState
import ui.theme.getSpacings

@Composable
fun LatestGalleriesDrawer(
    screenState: LatestGalleriesViewModel.UiState?,
    galleryVariant: GalleryListCardVariant,
    moduleHeaderModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    headerButtonClick: (PageTarget) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    emptyState: ModuleEmptyState? = null,
    gridConfig: GridConfig? = null,
    onEmptyStateClick:() -> Unit
) {
    // Starts true and is set false only in the two empty cases when emptyState is null. No line
    // here sets it back to true, so a hidden module stays hidden for as long as this state is
    // remembered.
    val isVisible = remember { mutableStateOf(true) }
    // Set only for a Left whose message is not the latest-galleries empty message, and cleared by a
    // Right here, outside the content, which ModuleHeaderFooter leaves out while the flag is set.
    val hasError = remember { mutableStateOf(false) }
    // A null screenState leaves the flag unchanged, so an earlier error stays shown.
    if (screenState?.galleries is Either.Right) hasError.value = false

    Column(verticalArrangement = Arrangement.Top) {
        ModuleHeaderFooter(
            moduleHeaderModel,
            headerButtonClick,
            isVisible.value,
            hasError.value,
            isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {
            // With a null state the content slot draws nothing, not even the progress bar.
            screenState?.run {
                when (val c = galleries) {
                    is Either.Left -> {
                        // The empty case is detected by string equality on the error message. A
                        // Left with any other message, including a differently worded empty
                        // message, is treated as an error.
                        if (c.leftValue.message == EmptyMessage.LATEST_GALLERIES.getMessage()) {
                            if (emptyState != null) {
                                EmptyStateWidget(emptyState, onClick = onEmptyStateClick)
                            } else
                                isVisible.value = false
                        } else {
                            // This write happens during composition. The next recomposition then
                            // passes true to ModuleHeaderFooter, which drops this content.
                            hasError.value = true
                        }
                    }

                    is Either.Right -> {
                        val galleriesList = c.value
                        // A null list draws nothing and sets neither flag, so the header shows
                        // with an empty body.
                        if (galleriesList == null) Unit else if (galleriesList.isEmpty()) {
                            if (emptyState != null) {
                                EmptyStateWidget(emptyState, onClick = onEmptyStateClick)
                            } else
                                isVisible.value = false
                        } else {
                            Column(verticalArrangement = Arrangement.Top) {
                                ShowGalleries(
                                    galleriesList, galleryVariant, onGalleryClick
                                )
                            }

                        }
                    }
                }
                // This is checked after the when, so a loading state with a list shows both the
                // galleries and the bar.
                if (loading)
                    ProgressBarModule()
            }
        }
    }
}

@Composable
fun ShowGalleries(
    galleriesList: List<Gallery>,
    galleryVariant: GalleryListCardVariant,
    onGalleryClick: (Gallery) -> Unit,
) {
    // Exactly one gallery gets a static full-width row, and every other size goes to the LazyRow.
    // The drawer calls this only with a non-empty list, so in practice that means two or more.
    if (galleriesList.size != 1) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = "galleryLazyRowTestTag" },
            contentPadding = PaddingValues(horizontal = getSpacings().large),
            horizontalArrangement = Arrangement.spacedBy(getSpacings().small)
        ) {
            latestGalleryItemContent(
                galleriesList, galleryVariant, onGalleryClick
            )
        }
    } else {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getSpacings().small)
                .semantics { contentDescription = "galleryItem0TestTag" },
            horizontalArrangement = Arrangement.spacedBy(getSpacings().small)
        ) {
            // wrapWidth = false together with Modifier.fillMaxWidth lets the single card span the
            // row. Its height and offset come from the variant's tab dimensions.
            GalleryItem(
                galleriesList[0],
                galleryVariant,
                Modifier.fillMaxWidth(),
                galleryVariant.tabHeight().value,
                galleryVariant.tabOffset().value,
                wrapWidth = false,
                onClick = onGalleryClick
            )
        }
    }
}
