/*
 * Renders the comparator page's top bar. The back button is hidden while the page is collapsed,
 * and back navigation pops the navigation stack. The action items come from the currently selected
 * tab.
 */
package comparator.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material3.SheetState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import navigationbar.getTopBarActions
import ui.topappbar.BackTopBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ComparatorPageScreenContent(
    viewModel: ComparatorPageViewModel,
    collapsed: Boolean,
    sheetState: SheetState,
    expandedState: MutableState<Boolean>,
    bottomSheetContent: MutableState<@Composable (() -> Unit)?>,
    navController: NavController,
) {
    val selectedTab = viewModel.getSelectedTab()
    BackTopBar(
        title = viewModel.title.value,
        showBackButton = !collapsed,
        items =
            if (viewModel.getSelectedTab() != null) {
                getTopBarActions(
                    title = selectedTab?.name.orEmpty(),
                    headerImage =
                        selectedTab
                            ?.image
                            ?.resolveImageUrl(WallpaperSize.SMALL)
                            ?: selectedTab?.name.orEmpty(),
                    bottomSheetState = sheetState,
                    openBottomSheet = remember(expandedState) { ExpandedStateCallback(expandedState) },
                )
            } else {
                emptyList()
            },
        modifier = Modifier.size(150.dp),
        placeholder = ComparatorScreenContent(bottomSheetContent),
        onBack = PopBackStackAction(navController),
    )
}
