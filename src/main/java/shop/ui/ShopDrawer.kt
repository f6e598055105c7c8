/*
 * Fills a shop module's header/footer frame with content chosen from the view model's UiState. A
 * Right result with items shows the list. A Right with no items, or a Left whose message equals
 * the store empty message, shows the empty-state widget if one is supplied and otherwise hides the
 * module. Any other Left sets the flag that is passed to the header as isReady. A loading flag
 * adds a progress bar under whatever content was chosen.
 */
package shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.carousel.state.EmptyStateWidget
import app.carousel.state.GridConfig
import app.carousel.state.ModuleEmptyState
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.either.Either
import app.messages.EmptyMessage
import app.moduleheader.ModuleHeaderFooter
import app.ui.components.ProgressBarModule
import model2.LanguageItem
import storecard.StoreCardVariant
import ui.state.ScreenState

@Composable
fun ShopDrawer(
    moduleHeaderModel: ModuleHeaderModel,
    variant: StoreCardVariant,
    uiState: ShopInfoViewModel.UiState?,
    gridConfig: GridConfig? = null,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onHeaderActionClick: (PageTarget) -> Unit,
    onItemShopClick: (LanguageItem) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit
) {
    // This is remembered, and nothing sets it back to true, so once it is false the module stays
    // hidden for this composition even if later states bring items.
    val isVisible = remember { mutableStateOf(true) }
    // Passed to the header as isReady. Only an error other than the empty-store message sets it,
    // and nothing here clears it.
    val isDataInactive = remember { mutableStateOf(false) }

    Column(Modifier, verticalArrangement = Arrangement.Top) {
        ModuleHeaderFooter(
            moduleHeaderModel = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            isVisible = isVisible.value,
            isReady = isDataInactive.value,
            onStateChange = isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {
            // A null uiState leaves the header with no content. A Right holding null shows nothing
            // and changes neither flag.
            uiState?.let { state ->
                when (val result = state.shopInfo) {
                    is Either.Right -> result.value?.let { shopInfo ->
                        if (shopInfo.items.isNotEmpty()) {
                            ShowList(
                                variant = variant,
                                shopInfo = shopInfo,
                                onItemShopClick = onItemShopClick
                            )
                        } else {
                            if (emptyState != null) {
                                EmptyStateWidget(
                                    emptyState = emptyState,
                                    onClick = onEmptyStateClick
                                )
                            } else {
                                // Nothing to show: hide the whole module
                                isVisible.value = false
                            }
                        }
                    }
                    is Either.Left -> {
                        val shopMessage = result.leftValue.message
                        // Empty detection compares the error's message text with the store empty
                        // message, so only that exact text counts as empty and every other message
                        // is handled as an error.
                        val isEmpty = shopMessage == EmptyMessage.STORE.getMessage()
                        if (isEmpty) {
                            if (emptyState != null) {
                                EmptyStateWidget(
                                    emptyState = emptyState,
                                    onClick = onEmptyStateClick
                                )
                            } else {
                                isVisible.value = false
                            }
                        } else {
                            isDataInactive.value = true
                        }
                    }
                }

                // This is checked separately from the result branch, so the progress bar can
                // appear beside the list, beside the empty widget or on its own.
                if (state.loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}
