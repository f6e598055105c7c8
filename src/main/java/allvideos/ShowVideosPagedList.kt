/*
 * Renders a paged list of video cards in Compose by collecting the paging flow into lazy items and
 * drawing either an empty view or a lazy column. A loading flag shared through the view model
 * controls a full-screen progress bar. The flag is cleared in one of two ways: paging reports no
 * items with append at its end, or a list row is composed. The distribution value chooses the
 * layout. One layout puts a featured card every fourth row with regular cards between. The other
 * puts featured cards on every row.
 */
package allvideos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.weldaria.maker.common.R
import app.ui.components.ProgressBarModule
import app.error.ui.drawEmptyView
import kotlinx.coroutines.flow.Flow
import app.latestvideos.VideoItem
import app.football.model.Video
import ui.theme.AppTheme
import ui.theme.spacings
import app.video.list.VideoListCardVariant
import app.video.list.VideoListDistribution
import app.theme.videos.MakerRegularVideosColor
import video.highlight.VideoRegularA
import app.theme.videos.ModuleType
import app.theme.videos.ProvideHighlightVideoItemColor

@Composable
fun ShowVideosPagedList(
    viewModel: AllVideosViewModel,
    paginatedVideos: Flow<PagingData<Video>>,
    distribution: VideoListDistribution,
    variantFeatured: VideoListCardVariant,
    variantList: VideoListCardVariant,
    onClick: (Video) -> Unit
) {
    // The flag is read as Compose state, so writing false to it later recomposes this function and
    // drops the progress column.
    val isInitialLoading = viewModel.isInitialLoading
    if (isInitialLoading.value)
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProgressBarModule()
        }
    val pagingItems = paginatedVideos.collectAsLazyPagingItems()
    // The empty view is chosen only once append has reached the end of pagination. Zero items
    // while a load is still running falls to the list branch, which then composes no rows.
    if (pagingItems.itemCount == 0 && pagingItems.loadState.append.endOfPaginationReached) {
        if (isInitialLoading.value) {
            isInitialLoading.value = false
        }
        // EmptyView
        drawEmptyView(stringResource(id = R.string.no_results_available))
    } else {
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(
                contentPadding = PaddingValues(vertical = spacings.spacing),
                verticalArrangement = Arrangement.spacedBy(spacings.spacing)
            ) {
                val count = pagingItems.itemCount
                items(count = count,
                ) { index ->

                    if (viewModel.isInitialLoading.value) {
                        // Composing a row means data has arrived, so the first row clears the
                        // flag. The check stops the state from being rewritten on every row.
                        viewModel.isInitialLoading.value = false
                    }
                    if (distribution == VideoListDistribution.A_DISTRIBUTION) { // Featured + List
                        // Rows 0, 4, 8 and so on get the featured card. Other rows get a regular
                        // card. For example, index 6 gives 6 % 4 = 2, so it is a regular row.
                        if (index % 4 == 0) {
                            ProvideHighlightVideoItemColor(
                                AppTheme.colorsOverrides,
                                highlightType = ModuleType.LISTVIDEOS
                            ) {
                                // Indexing pagingItems reports the accessed position to Paging,
                                // which is how scrolling near the end triggers the next page load.
                                VideoItem(pagingItems[index]!!, variantFeatured, true, onClick)
                            }
                        } else {
                            // Regular rows take their colors from the list-videos screen type
                            // instead of the highlight provider used for featured rows.
                            MakerRegularVideosColor(
                                overrideColors = AppTheme.colorsOverrides,
                                screenType = ModuleType.LISTVIDEOS
                            ) {
                                // List rows use the regular card of their variant.
                                when (variantList) {
                                    // Variant A uses VideoRegularA. Every other variant uses the
                                    // VideoItem from the video.highlight package.
                                    VideoListCardVariant.A -> VideoRegularA(pagingItems[index]!!, onClick)
                                    else -> video.highlight.VideoItem(pagingItems[index]!!, onClick)
                                }
                            }
                        }
                    } else if (distribution == VideoListDistribution.B_DISTRIBUTION) { // All Featured
                        // Every row in this layout is featured. Any distribution other than A or B
                        // composes nothing for the row, although the row still counts toward
                        // itemCount.
                        ProvideHighlightVideoItemColor(
                            AppTheme.colorsOverrides,
                            highlightType = ModuleType.LISTVIDEOS
                        ) {
                            val item = pagingItems[index]
                            VideoItem(item!!, variantFeatured, true, onClick)
                        }
                    }
                }
                pagingItems.apply {
                    if (loadState.refresh !is LoadState.Loading && loadState.append !is LoadState.Loading) {
                        val isAppendError = loadState.append is LoadState.Error
                    }
                }
            }
        }
    }
}
