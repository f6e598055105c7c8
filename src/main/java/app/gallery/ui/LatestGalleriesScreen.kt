/*
 * Loads the newest galleries for one module's preset and draws them. It asks the view model to
 * fetch once, then looks up the state stored under the preset's combined key. It hands that state,
 * the card variant and the callbacks to LatestGalleriesDrawer.
 */
package app.gallery.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.cache.combine
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import app.football.model.Gallery
import app.mappers.DtoMappers
import ui.state.ScreenState

@Composable
fun LatestGalleriesScreen(
    // Not read by this screen.
    enabled: Boolean = false,
    module: Module,
    gridConfig: GridConfig,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    viewModel: LatestGalleriesViewModel = hiltViewModel(),
    onHeaderButtonClick: (PageTarget) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    onEmptyStateClick: () -> Unit,
) {

    // With Unit as the key, the fetch starts only when this composable enters composition, so a
    // later change of module.preset starts no new fetch.
    LaunchedEffect(Unit) {
        viewModel.getLatestGalleries(module.preset)
    }

    // This is null until the view model's coroutine writes its first state, and reading the
    // snapshot map here recomposes the screen on each write.
    val uiState = viewModel.uiStates[module.preset.combine()]

    LatestGalleriesDrawer(
        screenState = uiState,
        galleryVariant = DtoMappers.getVariant(module.moduleConfig.cardDesign),
        moduleHeaderModel = module.moduleHeaderModel,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        headerButtonClick = onHeaderButtonClick,
        onGalleryClick = onGalleryClick,
        emptyState = module.state?.empty,
        gridConfig = gridConfig,
        onEmptyStateClick = onEmptyStateClick,
    )
}
