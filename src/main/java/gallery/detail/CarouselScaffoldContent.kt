/*
 * Fills the carousel scaffold body. It pads the carousel by the scaffold insets and passes the
 * gallery, view model, start index and callbacks on to CarrouselContent. Whenever the selected
 * index changes, it sends analytics a screen-view route built from the gallery title and the
 * selected image's id.
 */
package gallery.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import app.football.model.Gallery
import config.TelemetryScreen

object CarouselScaffoldContent {
    internal class CarouselScaffoldContent(
        val item: Gallery,
        val scaffoldState: GalleryDetailViewModel,
        val initialIndex: Int,
        val onBack: () -> Unit,
        val onShare: () -> Unit,
        private val analytics: AnalyticsTracker,
        private val selectedIndex: MutableState<Int>
    ) {
        @Composable
        operator fun invoke(values: PaddingValues) {
            // The effect is keyed on the index, so it runs on first composition and again only
            // when the index changes. The index must lie within imageCollection, or the lookup
            // throws.
            LaunchedEffect(selectedIndex.value) {
                analytics.trackEvent(
                    ScreenRouteMapper(TelemetryScreen.GALLERIES_GALLERYNAME_IMAGENAME).routeWith(
                        item.title,
                        item.imageCollection[selectedIndex.value].id
                    ),
                    null
                )
            }
            CarrouselContent(
                Modifier.padding(values),
                item,
                scaffoldState,
                initialIndex,
                onBack,
                onShare,
                analytics,
                {
                    // Each selection reported by the carousel is written into the shared state,
                    // which restarts the analytics effect above.
                    selectedIndex.value = it
                }
            )

        }
    }
}
