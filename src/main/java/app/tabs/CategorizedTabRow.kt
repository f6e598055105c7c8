/*
 * Draws a tab row tied to a pager. The entry point picks either a scrollable row or a fixed
 * Material 3 row. Both variants take the selected index from the pager's current page and draw a
 * 2dp indicator and a divider. Their colors come from the module style local, and the caller's tab
 * composables are placed as given.
 */
package app.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.colors.tabs.LocalModuleStyle

@Composable
fun CategorizedTabRow(
    pagerState: PagerState,
    scrollable: Boolean = true,
    content: @Composable () -> Unit,
) {
    if (scrollable) MakerScrollableTabRow(content, pagerState)
    else MakerTabRow(content, pagerState)
}

@Composable
fun MakerScrollableTabRow(
    content: @Composable () -> Unit,
    pagerState: PagerState,
) {
    val currentPage: Int = pagerState.currentPage
    // The !! makes composition throw if the current module style has no background color, and the
    // active and divider colors below work the same way.
    val backgroundColor: Color = LocalModuleStyle.current.backgroundColor!!
    ScrollableTabRow(
        selectedTabIndex = currentPage,
        containerColor = backgroundColor,
        indicator = { tabPositions: List<TabPosition> ->
            if (tabPositions.isNotEmpty()) {
                with(TabRowDefaults) {
                    // The bar sits under tabPositions[currentPage], so page 2 puts it under the
                    // third tab.
                    SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                        height = 2.dp,
                        color = LocalModuleStyle.current.tabActiveColor!!
                    )
                }
            }
        },
        divider = {
            HorizontalDivider(
                color = LocalModuleStyle.current.tabDividerColor!!
            )
        },
        tabs = { content() }
    )
}

@Composable
fun MakerTabRow(
    content: @Composable () -> Unit,
    pagerState: PagerState,
) {
    val currentPage: Int = pagerState.currentPage
    val backgroundColor: Color = LocalModuleStyle.current.backgroundColor!!
    TabRow(
        selectedTabIndex = currentPage,
        containerColor = backgroundColor,
        indicator = { tabPositions: List<TabPosition> ->
            with(TabRowDefaults) {
                // This list is indexed with no empty check, so at least currentPage + 1 tabs must
                // be laid out.
                SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                    height = 2.dp,
                    color = LocalModuleStyle.current.tabActiveColor!!
                )
            }
        },
        divider = {
            HorizontalDivider(
                color = LocalModuleStyle.current.tabDividerColor!!
            )
        },
        tabs = { content() }
    )
}
