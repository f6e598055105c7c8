/*
 * Lays out a padded, horizontally scrolling row of tabs with a divider beneath it, and brings the
 * selected tab into view. TabRowContent renders the items and reads the pager's current page to
 * mark selection. The same listState drives both the LazyRow and the scroll effect, so the effect
 * moves this row.
 */
package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.collection.DataCollection
import ui.theme.AppTheme

@Composable
internal fun NavigationTabsContent(
    listState: LazyListState,
    selectedIndex: Int,
    tabs: List<DataCollection>,
    pagerState: PagerState,
    onTabSelect: (Int) -> Unit
) {
    Column(
        modifier = Modifier.padding(
            top = AppTheme.spacings.size40,
            bottom = AppTheme.spacings.size50
        )
    ) {
        // The content lambda is a TabRowContent instance, which emits one item per tab.
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = AppTheme.spacings.size20),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.size20),
            content = TabRowContent(pagerState, tabs, onTabSelect)
        )
        Divider()
        // Scrolls to the selected tab once, when it enters the composition
        selectedIndex.takeIf { it != -1 }?.let {
            // Because the key is Unit, a later change to selectedIndex does not relaunch the
            // scroll; -1, the value for no matching tab, skips it entirely.
            LaunchedEffect(Unit) {
                ScrollToTabEffect(listState, selectedIndex)
            }
        }
    }
}
