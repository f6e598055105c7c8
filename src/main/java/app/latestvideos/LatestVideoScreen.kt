/*
 * Renders one module of latest videos. On first composition it asks the view model to load the
 * module's preset. It then passes the state stored under that preset's combined key to
 * LatestVideoDrawer, along with the module's header, empty-state data, parsed card design and the
 * caller's callbacks.
 */
package app.latestvideos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.cache.combine
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import app.football.model.Video
import app.mapper4.MappingUtils
import app.video.list.VideoListCardVariant
import ui.state.ScreenState

@Composable
fun LatestVideoScreen(
    enabled: Boolean = false,
    module: Module,
    gridConfig: GridConfig? = null,
    viewModel: LatestVideosViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onHeaderButtonClick: (PageTarget) -> Unit,
    onEmptyStateClick: () -> Unit,
    onVideoClick: (Video) -> Unit,
) {

    // Computed only on first composition, so a later change to the module's card design is not
    // parsed again.
    val accessibilityText = remember { mutableStateOf(MappingUtils.parseEnumValue(module.moduleConfig.cardDesign)) }
    // Keyed on Unit, so the load starts once when the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect (key1 = Unit){
        viewModel.getLatestVideos(module.preset)
    }

    // The map lookup gives null until the view model has stored a state for this key.
    LatestVideoDrawer(
        accessibilityText.value,
        gridConfig,
        viewModel.uiStates[module.preset.combine()],
        module.moduleHeaderModel,
        isErrorOrEmptyModule,
        onHeaderButtonClick,
        onVideoClick,
        module.state?.empty,
        onEmptyStateClick
    )
}
