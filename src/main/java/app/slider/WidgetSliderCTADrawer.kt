/*
 * Renders a module header around a horizontally paged carousel of CTA cards, with a page indicator
 * below it. A single pager state ties the pieces together. The pager uses it to place pages, each
 * card's graphics layer reads the scroll position to scale and fade itself, and the indicator
 * reads the current page and advances the pager when its onFinished fires. Card clicks go to
 * onCTAClick, and header actions go to onHeaderActionClick.
 */
package app.slider

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import app.carousel.state.GridConfig
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.content.CustomCollectionCTA
import app.moduleheader.ModuleHeaderFooter
import app.ui.components.IndicatorsB
import com.weldaria.maker.common.components.widgets.slider.ui.items.SliderCTADrawer
import kotlinx.coroutines.launch
import theme.indicators.MakerIndicatorsTheme
import theme.indicators.OnBoardingSource
import ui.theme.getColorsOverrides
import ui.theme.getSpacings
import kotlin.math.abs

@Composable
fun WidgetSliderCTADrawer(
    telemetry: AnalyticsTracker,
    screenName: String,
    items: List<CustomCollectionCTA>,
    gridConfig: GridConfig? = null,
    moduleHeaderModel: ModuleHeaderModel,
    onHeaderActionClick: (PageTarget) -> Unit,
    onCTAClick: (CustomCollectionCTA) -> Unit
) {

    // The page count is read through a lambda, so a new items list changes the pager's size
    // without recreating its state. Scrolling starts at the first item.
    val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f, pageCount = { items.size })
    // Scoped to this composable so that scroll animations launched from the indicator callback are
    // cancelled when it leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered across recompositions and starts true. It is passed to the header on every
    // recomposition.
    val isHeaderVisible = remember { mutableStateOf(true) }

    Column(verticalArrangement = Arrangement.Top) {
        // Header section
        ModuleHeaderFooter(
            moduleHeaderModel = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            isVisible = isHeaderVisible.value,
            gridConfig = gridConfig,
        ) {

            Box(modifier = Modifier.fillMaxWidth()) {
                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = getSpacings().size70, vertical = getSpacings().size40),
                    verticalAlignment = Alignment.Bottom,
                ) { page ->

                    SliderCTADrawer(
                        telemetry = telemetry,
                        screenName = screenName,
                        cta = items[page],
                        modifier = Modifier.graphicsLayer {
                            // Distance of this page from the current scroll position
                            val pageOffset = abs((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction)

                            // The offset is clamped to 0..1 and halved, so the scale stays between
                            // 0.925 and 1 and never reaches 0.85. For example, offset 0.5 gives
                            // lerp(0.85, 1, 0.75) = 0.9625, and an offset of 1 or more gives
                            // 0.925.
                            val scale = lerp(0.85f, 1f, 1f - pageOffset.coerceIn(0f, 1f) / 2)
                            scaleX = scale
                            scaleY = scale
                            // The alpha uses the unhalved offset, so it runs the full range from 1
                            // down to 0.5. For example, offset 0.5 gives 0.75.
                            alpha = lerp(0.5f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
                        },
                        onCTAClick = { onCTAClick(it) },
                    )

                }

            }

            //Indicator
            MakerIndicatorsTheme(
                overrideColors = getColorsOverrides(),
                source = OnBoardingSource.SLIDER
            ) {
                // Receives the item count and the current page plus one, so the first page is
                // passed as 1.
                IndicatorsB(
                    items.size,
                    pagerState.currentPage + 1,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = getSpacings().size40),
                    animate = false,
                    isActive = true,
                    onFinished = {
                        coroutineScope.launch {
                            // On the last page the pager animates back to page 0, so the slider
                            // loops. On any other page it moves forward one page.
                            if (pagerState.currentPage == items.size - 1) {
                                pagerState.animateScrollToPage(0)
                            } else
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)

                        }
                    }
                )
            }
        }
    }
}
