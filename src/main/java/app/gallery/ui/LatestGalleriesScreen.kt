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
import app.mappers.asDomain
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
    val accessibleMode by mutableStateOf(module.moduleConfig.accessibleTextMode.asDomain())

    // Keyed on Unit, so the fetch runs once each time this enters composition; a changed preset
    // alone does not start another.
    LaunchedEffect(Unit) {
        viewModel.getLatestGalleries(module.preset)
    }

    // Same key the view model writes under. Null until the first write lands; reading the snapshot
    // map here recomposes when that entry changes.
    val uiState = viewModel.uiStates[module.preset.combine()]

    LatestGalleriesDrawer(
        uiState = uiState,
        accessibleTextMode = accessibleMode,
        campaignInfo = module.campaign,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onHeaderButtonClick = onHeaderButtonClick,
        onCardClick = onGalleryClick,
        emptyContentTarget = module.state?.empty,
        gridConfig = gridConfig,
        onEmptyClick = onEmptyStateClick,
    )
}
