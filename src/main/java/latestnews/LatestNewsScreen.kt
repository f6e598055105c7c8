/*
 * Connects a configured news module to LatestNewsViewModel. It derives card styles from the module
 * config, asks the view model to load news for the module's preset, looks up the resulting state
 * by the preset's combined key and passes everything to LatestNewsDrawer. The view model's
 * uiStates map is the state shared between loading and rendering. The lookup yields null while no
 * entry exists for that key.
 */
package latestnews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.Module
import app.carousel.state.PageTarget
import app.news.toNewsCardStyle
import app.webview.WebViewModuleViewModel
import kotlinx.coroutines.launch
import news.News
import ui.state.ScreenState

@Composable
fun LatestNewsScreen(
    isVisible: Boolean,
    webViewModel: WebViewModuleViewModel? = null,
    viewModel: LatestNewsViewModel = hiltViewModel(),
    module: Module,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onHeaderActionClick: (PageTarget) -> Unit,
    onClick: (News, Boolean) -> Unit,
    onEmptyStateClick: () -> Unit,
) {
    val moduleConfig = module.moduleConfig
    // Remembered without keys, so both styles are computed once per composition and don't follow
    // later changes to module.moduleConfig.
    val featuredStyle = remember {
        mutableStateOf(
            moduleConfig.featuredCardDesign.toNewsCardStyle()
        )
    }
    val listStyle = remember {
        mutableStateOf(
            moduleConfig.listCardDesign.toNewsCardStyle()
        )
    }

    // Keyed on the preset, so the loader starts on entry into composition and again when the
    // preset changes. It runs in viewModelScope and so outlives this composable.
    LaunchedEffect(module.preset) {
        viewModel.getLatestNews(module.preset)
    }

    // Because the key is module.preset.combine(), two modules whose presets combine to the same
    // key read the same state entry.
    val uiState = viewModel.uiStates[module.preset.combine()]

    // Null when the module has no state or no empty config; with no news, the drawer then hides
    // the module instead of showing an empty widget.
    val emptyState = module.state?.empty

    LatestNewsDrawer(
        uiState = uiState,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        featuredVariant = featuredStyle.value,
        listVariant = listStyle.value,
        webViewModel = webViewModel,
        moduleHeaderModel = module.moduleHeaderModel,
        onHeaderAction = onHeaderActionClick,
        onClick = onClick,
        emptyState = emptyState,
        onEmptyStateClick = onEmptyStateClick
    )
}
