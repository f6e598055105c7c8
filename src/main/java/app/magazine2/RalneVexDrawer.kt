/*
 * Shows a paged list of magazines inside a column as tall as the screen. Each loaded entry is
 * drawn as a RalneVexItem that gets the click callback. While the first page refreshes, a progress
 * bar appears. Once paging reports its end with no items, an empty-results message replaces the
 * list.
 */
package app.magazine2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.data.magazines.MagazineEntry
import app.error.ui.drawEmptyView
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import ui.theme.getSpacings

@Composable
fun RalneVexDrawer(
    magazines: LazyPagingItems<MagazineEntry>,
    onMagazineClick: (MagazineEntry) -> Unit
) {
    // The spinner column is added without an else, so the list or empty view below is still
    // composed in the same pass.
    if (magazines.loadState.refresh == LoadState.Loading) {
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            ProgressBarModule()
        }
    }

    // Remembered outside the branch, so the call runs on every composition and scroll position
    // survives recomposition.
    val state = rememberLazyListState()

    // The empty view needs zero items and the append end reached. With zero items while more may
    // still load, the empty list is shown.
    if (magazines.itemCount == 0 && magazines.loadState.append.endOfPaginationReached) {
        drawEmptyView(stringResource(R.string.no_results_available))
    } else {
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            LazyColumn(
                state = state,
                contentPadding = PaddingValues(
                    getSpacings().screenPadding,
                    getSpacings().screenPadding
                ),
                reverseLayout = false
            ) {
                // Null slots are entries not loaded yet and draw nothing. Reading an index also
                // lets paging fetch near it.
                items(
                    count = magazines.itemCount
                ) { index ->
                    magazines[index]?.let { magazineEntry ->
                        RalneVexItem(
                            magazine = magazineEntry,
                            onMagazineClick = onMagazineClick
                        )
                    }
                }
            }
        }
    }
}
