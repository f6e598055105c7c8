/*
 * Builds the detail screen's top bar. Back calls onDismiss, and a share action is added only when
 * the gallery has a web URL.
 */
package gallery.detail

import app.ui.action.ActionContent
import android.content.Context
import androidx.compose.runtime.Composable
import app.football.model.Gallery
import ui.theme.LocalObjectStyle
import ui.topappbar.BackTopBar
import app.ui.utils.IconUtils.getIconResourceId

class ShareMenuContent(
    private val item: Gallery,
    private val onDismiss: () -> Unit,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // An empty webUrl yields an empty action list, so the bar then shows only the back
        // control.
        BackTopBar(
            items = if (item.webUrl.isNotEmpty()) {
                // The share icon is looked up by name in the current theme's icon style, and the
                // action shares this gallery with the given context.
                listOf(
                    ActionContent.ContentDescriptionAction(
                        getIconResourceId("share", LocalObjectStyle.current.iconStyle),
                        action = ShareItemAction(context, item)
                    )
                )
            } else {
                emptyList()
            },
            onBack = onDismiss
        )
    }
}
