package app.ralnevex.modulemagazine

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp

@OptIn(ExperimentalFoundationApi::class)
class PagerPageScaleLambda( private val pagerState: PagerState,
private val page: Int) : (GraphicsLayerScope) -> Unit {
override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
    val currentPage=pagerState.currentPage
    val currentPageOffsetFraction = pagerState.currentPageOffsetFraction
    val pageOffset=kotlin.math.abs((currentPage-page)+currentPageOffsetFraction)

    // lerp(0.5f, 1f, 1 - offset) shrinks a card towards half size as it moves one page away. Both axes get the same value, so
    // proportions are kept.
    val scale= lerp(0.5f,1f,1f-pageOffset.coerceIn(0f,1f))

    graphicsLayerScope.apply {
        scaleX=scale
        scaleY=scale
    }
}
}
