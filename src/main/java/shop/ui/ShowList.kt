/*
 * Shows a shop's item list in a layout chosen by the store card variant: a horizontal pager whose
 * side pages shrink for C, a vertical column for E, and for every other variant either one
 * left-aligned row or a scrolling lazy row. Each layout hands items to a drawer for that variant
 * and passes the click callback through unchanged.
 */
package shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.absoluteValue
import model2.ItemList
import model2.LanguageItem
import shop.drawer.drawShopItem
import shop.drawer.ShopItemDrawerTypeB
import shop.drawer.ShopItemDrawerTypeC
import shop.drawer.ShopItemDrawerTypeD
import shop.drawer.ShopItemDrawerTypeE
import storecard.StoreCardVariant
import ui.theme.Theme

@Composable
fun ShowList(
    variant: StoreCardVariant,
    shopInfo: ItemList,
    onItemShopClick: (LanguageItem) -> Unit
) {

    // The page count is a lambda, so the pager reads the list size when it needs it. The state is
    // created before the branch so it exists on every path, but only the C pager reads it.
    val pagerState = rememberPagerState(pageCount = { shopInfo.items.size })

    when (variant) {
        StoreCardVariant.C -> {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The wide horizontal content padding leaves room for the neighbouring pages to
                // show at each side. Bottom alignment keeps the bottoms of pages with different
                // scales on one line.
                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = 95.dp, vertical = Theme.spacings.size40),
                    verticalAlignment = Alignment.Bottom,
                ) { page ->
                    ShopItemDrawerTypeC(
                        selectedIndex = pagerState.currentPage,
                        index = page,
                        item = shopInfo.items[page],
                        modifier = Modifier
                            .graphicsLayer {
                                // Shrink pages as they move away from the current one
                                val pageOffset =
                                    (
                                            (pagerState.currentPage - page) + pagerState
                                                .currentPageOffsetFraction
                                            ).absoluteValue

                                // The distance from the settled position is capped at 1, so pages
                                // one or more away stay at 0.85 scale and the centred page reaches
                                // 1. Example: current page 2, offset fraction 0.5, page 3 gives
                                // |(2−3)+0.5| = 0.5, so the scale is lerp(0.85, 1, 0.5) = 0.925.
                                lerp(
                                    start = 0.85f,
                                    stop = 1f,
                                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                                ).also { scale ->
                                    scaleX = scale
                                    scaleY = scale
                                }
                            },
                        onItemShopClick = onItemShopClick
                    )
                }
            }

        }
        StoreCardVariant.E ->  {
            Column(
                modifier = Modifier.padding(horizontal = Theme.spacings.size40, vertical = Theme.spacings.size20),
                verticalArrangement = Arrangement.spacedBy(Theme.spacings.size40),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Every item is composed at once, with no lazy loading, and the items are spaced
                // by size40.
                shopInfo.items.forEach { j ->
                    ShopItemDrawerTypeE(
                        item = j,
                        onItemShopClick = onItemShopClick,
                    )
                }
            }
        }
        else -> {
            // A lone item is drawn with the flag set to true. first() cannot fail here because the
            // size is exactly 1. An empty list falls to the LazyRow branch, which draws nothing.
            if (shopInfo.items.size == 1) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Theme.spacings.size20),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    shopInfo.items.let {
                        // C and E are already handled by the outer when, so this else catches only
                        // variants other than A, B and D and draws them the same way as A.
                        when (variant) {
                            StoreCardVariant.A -> drawShopItem(it.first(), true, onItemShopClick)
                            StoreCardVariant.B -> ShopItemDrawerTypeB(it.first(), true, onItemShopClick)
                            // D is given index 0 because the single item is the only position.
                            StoreCardVariant.D -> ShopItemDrawerTypeD(0, it.first(), true, onItemShopClick)
                            else -> {
                                drawShopItem(it.first(), true, onItemShopClick)
                            }
                        }
                    }
                }
            } else {
                // Two or more items go in a horizontal row that scrolls and composes lazily, with
                // the flag set to false.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = Theme.spacings.size40),
                    horizontalArrangement = Arrangement.spacedBy(Theme.spacings.size20),
                ) {
                    itemsIndexed(shopInfo.items) { index, j ->
                        when (variant) {
                            StoreCardVariant.A -> drawShopItem(j, false, onItemShopClick)
                            StoreCardVariant.B -> ShopItemDrawerTypeB(j, false, onItemShopClick)
                            // Only D receives the item's position in the list.
                            StoreCardVariant.D -> ShopItemDrawerTypeD(index, j, false, onItemShopClick)
                            else -> {
                                drawShopItem(j, false, onItemShopClick)
                            }
                        }
                    }
                }
            }
        }
    }
}
