/*
 * Lays out a module header around a horizontal pager of slide items, with page indicators
 * underneath. The pager state created here is shared by PagerContent, which draws each page, and
 * PagerColumnContent, which draws the indicators. This keeps the visible page and the indicator in
 * step. The coroutine scope is handed to the indicators so they can act on the pager.
 */
package app.slider

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.carousel.state.GridConfig
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.football.model.Gallery
import app.football.model.Video
import app.moduleheader.ModuleHeaderFooter
import app.slider2.SliderApp
import news.News
import theme.indicators.MakerIndicatorsTheme
import theme.indicators.OnBoardingSource
import ui.theme.getColorsOverrides
import ui.theme.getSpacings

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WidgetSliderDrawer(
    items: List<Any>,
    sliderVariant: SliderApp,
    gridConfig: GridConfig? = null,
    moduleHeaderModel: ModuleHeaderModel,
    onHeaderActionClick: (PageTarget) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    onVideoClick: (Video) -> Unit,
    onNewsClick: (News) -> Unit,
) {
    // The page count is a lambda that reads items.count(), so the pager follows the size of the
    // list it is given on each composition.
    val pagerState = rememberPagerState(pageCount = { items.count() })
    // This flag is only read in this function, so the header stays visible here.
    val showModuleHeader = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()

    Column(verticalArrangement = Arrangement.Top) {
        ModuleHeaderFooter(
            moduleHeaderModel = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            isVisible = showModuleHeader.value,
            gridConfig = gridConfig,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                ,
            ) {
                val spacing = getSpacings()
                // Horizontal padding of spacing.medium lets neighbouring pages peek in at both
                // edges. Bottom alignment lines up pages of different heights along their lower
                // edge.
                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(
                        start = spacing.medium,
                        end = spacing.medium,
                        top = spacing.small,
                        bottom = spacing.large,
                    ),
                    verticalAlignment = Alignment.Bottom,
                ) { position ->
                    PagerContent(
                        pagerState,
                        items,
                        sliderVariant,
                        onNewsClick,
                        onGalleryClick,
                        onVideoClick,
                        position,
                    )
                }
            }
            // The indicators get the same pagerState and the composable's scope, so they show the
            // current page and can scroll the pager.
            MakerIndicatorsTheme(getColorsOverrides(), OnBoardingSource.SLIDER) {
                PagerColumnContent(items, pagerState, scope)
            }
        }
    }
}
