/*
 * Scales one pager page's graphics layer by that page's distance from the pager's scroll position.
 */
package shop.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import kotlin.math.abs

// Shrinks a page as it moves away from the pager's current position.
class PageScaleLambda(private val pagerState: PagerState, private val page: Int) :
    (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        val currentPage = pagerState.currentPage
        val scaleFraction = pagerState.currentPageOffsetFraction
        val offset = currentPage - page + scaleFraction
        // The distance is clamped to 0..1 and then halved, so the scale runs from 1 down to 0.775.
        // For example, offset -0.5 gives a fraction of 0.75 and a scale of 0.8875.
        val scale = lerp(
            0.55f, 1f,
            1f - abs(offset).coerceIn(0f, 1f) / 2
        )
        layer.scaleX = scale
        layer.scaleY = scale
    }
}
