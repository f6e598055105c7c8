/*
 * Builds the gallery carousel's top bar. Its title gives the current image's position out of the
 * gallery total, and it calls onSelect on back. A share action appears only when the gallery has a
 * web URL. The title reads the shared selected index, so it recomposes whenever that state
 * changes.
 */
package gallery.detail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.football.model.Gallery
import app.ui.action.ActionContent
import ui.topappbar.BackTopBar
import app.ui.utils.IconUtils
import ui.theme.Theme

object CarouselContent {
    internal class CarouselContent(
        private val item: Gallery,
        private val onSelect: (Int) -> Unit,
        private val selectedIndex: MutableState<Int>,
        private val context: Context,
        private val shareItem: Gallery
    ) {
        @Composable
        operator fun invoke() {
            // The title is one-based: an index of 0 with totalImages 12 shows "1/12". Back reports
            // index 0 through onSelect.
            BackTopBar(
                title = "${selectedIndex.value + 1}/" + item.totalImages,
                items = if (item.webUrl.isNotEmpty()) {
                    // The visibility check uses item's webUrl, but the action shares shareItem's
                    // URL.
                    listOf(
                        ActionContent.ContentDescriptionAction(
                            stringResId = IconUtils.getIconResourceId(
                                "share",
                                Theme.objectStyle.iconType
                            ),
                            action = ShareItemAction(
                                context,
                                shareItem
                            )
                        )
                    )
                } else emptyList(),
                onBack = { onSelect(0) }
            )

        }
    }
}
