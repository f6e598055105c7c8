/*
 * Renders a stories row as a lazy-list item that is at least 150 dp tall and fills the list's
 * width. The public extension builds a lambda with the private helper and invokes it at once on
 * its own LazyItemScope receiver, so the handler is chosen again on each recomposition.
 */
package wsc

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixsafen.blazesdk.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler
import com.ixsafen.blazesdk.features.stories.widgets.compose.row.BlazeComposeStoriesWidgetRowView

/**
 * Returns a composable lambda instead of drawing directly. Both branches get the same modifier and
 * differ only in which handler they bind.
 */
private fun horizontalStoriesItem(
    useFirstHandler: Boolean,
    firstHandler: BlazeComposeWidgetStoriesStateHandler,
    secondHandler: BlazeComposeWidgetStoriesStateHandler,
): @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier
        .heightIn(min = 150.dp)
        .fillMaxWidth()
    if (useFirstHandler) {
        BlazeComposeStoriesWidgetRowView(modifier, firstHandler)
    } else {
        BlazeComposeStoriesWidgetRowView(modifier, secondHandler)
    }
}

/** The stories row as a lazy-list item, bound to the first or the second handler. */
@Composable
internal fun LazyItemScope.HorizontalStoriesItem(
    firstHandler: BlazeComposeWidgetStoriesStateHandler,
    secondHandler: BlazeComposeWidgetStoriesStateHandler,
    useFirstHandler: Boolean,
) = horizontalStoriesItem(useFirstHandler, firstHandler, secondHandler)(this)
