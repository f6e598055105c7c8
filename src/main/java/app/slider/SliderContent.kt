/*
 * Bundles one slider module's items, settings, header and callbacks. Invoking the object from a
 * composable draws it with WidgetSliderDrawer.
 */
package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import app.football.model.Gallery
import app.football.model.Video
import app.slider2.SliderApp
import news.News

/**
 * Holds everything one slider module needs; the click callbacks are passed through unchanged to
 * WidgetSliderDrawer.
 */
class SliderContent(
    val items: List<Any>,
    val settings: GridConfig?,
    val widget: Module,
    val onItemClick: (PageTarget) -> Unit,
    val onLinkClick: (Gallery) -> Unit,
    val onVideoClick: (Video) -> Unit,
    val onArticleClick: (News) -> Unit,
    val sliderState: MutableState<SliderApp>,
) {
    /**
     * Reading sliderState.value during composition means a change to that state recomposes the
     * drawer with the new SliderApp. Only the module's header model is taken from widget.
     */
    @Composable
    operator fun invoke() {
        WidgetSliderDrawer(
            items,
            sliderState.value,
            settings,
            widget.moduleHeaderModel,
            onItemClick,
            onLinkClick,
            onVideoClick,
            onArticleClick,
        )
    }
}
