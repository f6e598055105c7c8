/*
 * Binds one carousel Module to the shop drawer. It picks the card variant from the module's key,
 * starts loading its preset's content once, and passes the view model's state for that preset to
 * ShopDrawer along with the module's header and empty-state settings.
 */
package shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import kotlinx.coroutines.launch
import model2.LanguageItem
import storecard.StoreCardVariant
import ui.state.ScreenState

@Composable
fun ShopScreen(
    isEnabled: Boolean,
    module: Module,
    gridConfig: GridConfig? = null,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    uiState: ShopInfoViewModel = hiltViewModel(),
    onHeaderActionClick: (PageTarget) -> Unit,
    onItemShopClick: (LanguageItem) -> Unit,
    onEmptyStateClick: () -> Unit
) {
    // A missing or unmatched variant key falls back to A. Because remember has no key, a changed
    // module does not re-pick the variant.
    val variant = remember {
        mutableStateOf(
            module.variantKey?.let { key ->
                StoreCardVariant.values().find { v -> v.key == key }
            } ?: StoreCardVariant.A)
    }

    // Loads the shop content for this module's preset once
    LaunchedEffect(Unit) {
        val preset = module.preset
        // The load runs in viewModelScope, so leaving the composition does not cancel it.
        uiState.viewModelScope.launch {
            GetArticlesCoroutine(uiState, preset)()
        }
    }

    ShopDrawer(
        moduleHeaderModel = module.moduleHeaderModel,
        variant = variant.value,
        uiState = uiState.uiStates[module.preset.combine()],
        gridConfig = gridConfig,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onHeaderActionClick = onHeaderActionClick,
        onItemShopClick = onItemShopClick,
        emptyState = module.state?.empty,
        onEmptyStateClick = onEmptyStateClick
    )
}
