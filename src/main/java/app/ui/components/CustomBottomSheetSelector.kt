/*
 * Shows a modal bottom sheet with a title, an optional subtitle, a scrollable list of items and,
 * when showDivider is true, a divider and a confirm button. The user's current pick is kept in a
 * saveable state. That state goes to SelectorListContent together with the coroutine scope. The
 * confirm button and the dismiss handler both read it. The incoming itemSelected sets the initial
 * scroll position and is compared with the local pick to enable the button. The caller owns
 * visibility: every dismiss request calls openBottomSheet(false).
 */
package app.ui.components

import ads.AppColors
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.broadcasters.LayoutHelpers
import app.football.model.BottomSheetSelectorItem
import kotlinx.coroutines.launch
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * When onDismissWithItemSelection is true, dismissing the sheet also reports the local pick
 * through onClickButton, just as the button does.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun CustomBottomSheetSelector(
    items: List<BottomSheetSelectorItem>,
    title: String,
    subtitle: String?,
    showDivider: Boolean,
    saveButtonText: String?,
    itemSelected: String,
    onDismissWithItemSelection: Boolean,
    bottomSheetState: SheetState,
    openBottomSheet: (Boolean) -> Unit,
    onClickButton: (String) -> Unit,
) {
    // Lista state
    val itemListState = rememberLazyListState()
    // The scope is passed to SelectorListContent and also runs the scroll below.
    val coroutineScope = rememberCoroutineScope()
    // The local pick starts as null, so the confirm button stays disabled until a pick is stored
    // here. It survives recomposition and saved-state restore.
    val selectedItem = rememberSaveable { mutableStateOf<BottomSheetSelectorItem?>(null) }

    // Scroll to the selected element, or to the top when none matches
    LaunchedEffect(itemSelected) {
        // The scroll is launched in the composition scope instead of the effect's own scope. A
        // change to itemSelected restarts the effect, but it does not cancel a scroll that was
        // already launched.
        coroutineScope.launch {
            // With item ids a, b and c and itemSelected "c", the index is 2. With "x", the index
            // is -1.
            val selectedItemIndex = items.indexOfFirst { it.id == itemSelected }
            // A missing id falls back to index 0, so the list shows its top instead of failing.
            val correctScrollIndex = if (selectedItemIndex == -1) 0 else selectedItemIndex

            // The list jumps straight to the item, with no animation.
            itemListState.scrollToItem(index = correctScrollIndex)
        }
    }

    // Only the top corners are rounded, so the sheet sits flush with the bottom of the screen.
    val sheetShape = RoundedCornerShape(
        topStart = getObjectStyle().shapes.large(),
        topEnd = getObjectStyle().shapes.large(),
        bottomStart = (0).dp,
        bottomEnd = (0).dp,
    )

    // Dialog
    ModalBottomSheet(
        onDismissRequest = {
            if (onDismissWithItemSelection) {
                // A pick is sent only if one exists. With no pick, the sheet still closes but
                // nothing is reported.
                selectedItem.value?.id?.let { onClickButton(it) }
            }
            openBottomSheet(false)
        },
        modifier = Modifier
            .safeDrawingPadding(),
        sheetState = bottomSheetState,
        shape = sheetShape,
        containerColor = getColors().surface.color(),
        scrimColor = getColors().overlay.scrim,
        content = {
            Box(
                modifier = Modifier.padding(
                    bottom = WindowInsets
                        .navigationBarsIgnoringVisibility
                        .asPaddingValues()
                        .calculateBottomPadding() * 2
                ),
            ) {
                // Dialog content
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = AppColors.sheetBackground()),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Title
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(getSpacings().medium),
                        text = title,
                        textAlign = TextAlign.Start,
                        style = getTypography().body,
                        color = getColors().text.primary,
                    )

                    // The subtitle is drawn only when it is non-null. An empty string still takes
                    // up its padding.
                    subtitle?.let {
                        // The subtitle uses the title style, while the title above uses the body
                        // style.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = getSpacings().medium,
                                    top = 0.dp,
                                    end = getSpacings().medium,
                                    bottom = getSpacings().medium,
                                ),
                            text = it,
                            textAlign = TextAlign.Start,
                            style = getTypography().title,
                            color = getColors().text.primary
                        )
                    }

                    // Selector items
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f),
                        state = itemListState,
                        contentPadding = PaddingValues(horizontal = getSpacings().listPadding),
                        content = SelectorListContent(selectedItem, itemSelected, items, coroutineScope),
                    )

                    // When this is false there is no button. Then the only way to report a pick is
                    // dismissal with onDismissWithItemSelection set.
                    if (showDivider) {
                        HorizontalDivider()

                        // The button is enabled only when a pick exists and differs from
                        // itemSelected. For example, with itemSelected "b", picking b keeps it
                        // disabled and picking c enables it. The orEmpty fallback is only reached
                        // when there is no pick, and in that case the button is disabled.
                        GenericButton(
                            modifier = LayoutHelpers
                                .heightModifier(
                                    height = 48F,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(getSpacings().medium)
                                ),
                            onClick = {
                                onClickButton.invoke(selectedItem.value?.id.orEmpty())
                            },
                            enabled = itemSelected != selectedItem.value?.id && selectedItem.value != null,
                            content = {
                                SaveButtonText(text = saveButtonText)
                            }
                        )
                    }
                }
            }
        },
    )
}
