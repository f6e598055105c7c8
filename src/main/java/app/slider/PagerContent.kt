/*
 * Draws one pager page, scaling and fading it by its distance from the current scroll position. It
 * then picks a drawer by the item's runtime type and passes along the page index, the current page
 * and the matching click callback. Items that are not News, Gallery or Video draw nothing.
 */
package app.slider

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import app.football.model.Gallery
import app.football.model.Video
import app.slider2.SliderApp
import app.ui.slider.drawGallery
import app.ui.slider.drawNews
import app.ui.slider.SliderVideoDrawer
import news.News
import kotlin.math.abs

@Composable
fun PagerScope.PagerContent(
    state: PagerState,
    items: List<Any>,
    app: SliderApp,
    onNewsClick: (News) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    onVideoClick: (Video) -> Unit,
    page: Int,
) {
    val modifier = Modifier.graphicsLayer {

        val currentPage = state.currentPage
        val currentPageOffsetFraction = state.currentPageOffsetFraction
        // Signed distance in pages between this page and the scroll position: 0 when centred, ±1
        // when a neighbour is fully settled.
        val pageOffset = (currentPage - page + currentPageOffsetFraction)

        val absPageOffset = abs(pageOffset)

        // Distance is clamped to 1 and halved, so scale runs from 1 at offset 0 down to 0.925 at
        // offset 1, never reaching 0.85.
        val scale = lerp(
            start = 0.85f,
            stop = 1f,
            fraction = 1f - absPageOffset.coerceIn(0f, 1f) / 2,
        )
        scaleX = scale
        scaleY = scale

        // Alpha uses the full clamped distance: offset 0 gives 1, offset 0.5 gives 0.75, and
        // offset 1 or more gives 0.5.
        alpha = lerp(
            start = .5f,
            stop = 1f,
            fraction = 1f - absPageOffset.coerceIn(0f, 1f),
        )
    }

    // Page must be a valid index into items, or this throws.
    val item = items[page]

    when (item) {
        is News -> {
            drawNews(
                item, modifier, app, page, state.currentPage, { onNewsClick(it) },
            )
        }

        is Gallery -> {
            drawGallery(
                item, modifier, app, page, state.currentPage, { onGalleryClick(it) },
            )
        }

        is Video -> {
            SliderVideoDrawer(
                item, modifier, app, page, state.currentPage, { onVideoClick(it) },
            )
        }
    }
}
