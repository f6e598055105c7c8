/*
 * Renders the players section of a search screen in Compose: a header with a count and a see-all
 * action, then a two-column grid of player cards. SearchPlayersDrawer picks its source from
 * isSearch, using search results when it is true and a paged list when it is false. It shows a
 * progress bar while the paged list first loads and only the header when there is nothing to show.
 * Each card from DisplayPlayerSearch stacks ShowTopView's image over ShowBottomView's text strip,
 * and a tap hands that card's RadioStream back to the caller.
 */
package app.search.players

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.navigation4.resolveImageUrl
import app.football.model.WallpaperSize
import app.ui.components.ProgressBarModule
import app.ui.components.customCard
import app.ui.item.ListEntry
import app.ui.utils.PlaceholderUtils
import com.weldaria.maker.common.R
import app.ui.utils.ImageLoaderUtils
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.flow.Flow
import model.RadioStream
import search.SearchItemList
import ui.colors.search.LocalSearchColors
import ui.colors.search.getSearchColors
import ui.search.common.DisplaySearchCommonHeaderElement
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Builds one fixed 156 by 200 dp card; the clickable is applied to the card's modifier, so the
 * whole card, image and text strip alike, reports the tap.
 */
@Composable
fun DisplayPlayerSearch(
    playersSearch: RadioStream,
    onElementClick: (RadioStream) -> Unit
) {

    val shape = RoundedCornerShape(getObjectStyle().corners.cardRadius())
    val modifier = Modifier
        .padding(horizontal = getSpacings().contentPadding)
        .width(156.dp)
        .height(200.dp)

    customCard(
        modifier = modifier.clickable(
            onClick = {
                onElementClick(playersSearch)
            }
        ),
        shape = shape,
        enabled = true,
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top
            ) {
                // The top view takes 156 dp and the bottom view 42 dp, so together they use 198 of
                // the card's 200 dp height.
                ShowTopView(playersSearch)
                ShowBottomView(playersSearch)
            }
        }
    )
}

/**
 * pagingFlow and searchItems are both optional; which one is shown depends on isSearch, not on
 * which one is non-null.
 */
@Composable
fun SearchPlayersDrawer(
    pagingFlow: Flow<PagingData<Pair<ListEntry, Int>>>? = null,
    showSeeAll: Boolean = true,
    searchItems: SearchItemList<RadioStream>?,
    isSearch: Boolean = false,
    onClickSeeAll: () -> Unit,
    onElementClick: (RadioStream) -> Unit,
) {

    // Collection starts whenever a flow is passed, even while isSearch is true and the paged items
    // are not shown.
    val pagedTeamsItems = pagingFlow?.collectAsLazyPagingItems()
    val modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
        .height(LocalConfiguration.current.screenHeightDp.dp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {

        // Search results take precedence over the paged list
        if (isSearch && searchItems != null && searchItems.total > 0) {

            val title = stringResource(R.string.players)
            // Inside this branch isSearch is true, so the count is always searchItems.total. It
            // may differ from data.size, which decides how many cards the grid shows: with total
            // 40 and 10 loaded items, the header reads 40 while 5 rows of 2 cards appear.
            val count = if (isSearch) searchItems.total else pagedTeamsItems?.itemCount ?: 0
            DisplaySearchCommonHeaderElement(
                title = title,
                count = count,
                showSeeAll = showSeeAll,
                onClickSeeAll = { onClickSeeAll() }
            )

            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(getSpacings().contentPadding),
                verticalArrangement = Arrangement.spacedBy(getSpacings().itemSpacing),
                content = {
                    items(searchItems.data.size, span = { GridItemSpan(1) }) { index ->
                        DisplayPlayerSearch(
                            playersSearch = searchItems.data[index],
                            onElementClick = onElementClick
                        )
                    }
                }
            )
        } else if (!isSearch && pagedTeamsItems != null && pagedTeamsItems.itemCount > 0) {

            val title = stringResource(R.string.players)
            // Here isSearch is false, so the count is the number of paged items currently loaded,
            // not a server total.
            val count = if (isSearch) searchItems?.total ?: 0 else pagedTeamsItems.itemCount
            DisplaySearchCommonHeaderElement(title, count, showSeeAll, { onClickSeeAll() })

            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(getSpacings().contentPadding),
                verticalArrangement = Arrangement.spacedBy(getSpacings().itemSpacing),
                content = {
                    items(pagedTeamsItems.itemCount, span = { GridItemSpan(1) }) { index ->
                        PagedPlayerItemsLambda(
                            pagedTeamsItems,
                            onElementClick
                        )(this, index)
                    }
                }
            )
        } else if (!isSearch && pagedTeamsItems != null && pagedTeamsItems.loadState.refresh is LoadState.Loading) {
            ProgressBarModule()
        } else {
            // Reached for an empty search, a missing or empty paged list that is not refreshing,
            // or search mode with null items; the header then shows a count of 0 or the search
            // total.
            val title = stringResource(R.string.players)
            val count = if (isSearch) searchItems?.total ?: 0 else pagedTeamsItems?.itemCount ?: 0
            DisplaySearchCommonHeaderElement(title, count, showSeeAll, { onClickSeeAll() })
        }
    }
}

@Composable
fun ShowBottomView(playersSearch: RadioStream) {

    Box(
        modifier = Modifier
            .height(42.dp)
            .background(getSearchColors().searchBgColor!!)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = getSpacings().itemSpacing, vertical = getSpacings().contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = playersSearch.imageUrl.ifEmpty {
                    playersSearch.title
                },
                style = getTypography().cardTitle,
                color = getSearchColors().nameTextColor!!,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}

@Composable
fun ShowTopView(playersSearch: RadioStream) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(156.dp)
            .background(LocalSearchColors.current.playerBgColor!!)
    ) {
        // The image URL is resolved from kind at LARGE size and cropped to fill the 156 dp box,
        // with a themed player placeholder used by the loader.
        ImageLoaderUtils.loadGifImage(
            url = playersSearch.kind.resolveImageUrl(WallpaperSize.LARGE),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
        )
    }
}
