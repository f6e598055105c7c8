/*
 * Captures a modifier and a state handler so the grid view composable can be called later as an
 * object.
 */
package app.blaze.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixsafen.blazesdk.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler
import com.ixsafen.blazesdk.features.stories.widgets.compose.grid.BlazeComposeStoriesWidgetGridView

internal class StoriesWidgetGridComposable(
    private val modifier: Modifier,
    private val stateHandler: BlazeComposeWidgetStoriesStateHandler,
) {
    @Composable
    operator fun invoke() {
        BlazeComposeStoriesWidgetGridView(
            modifier,
            stateHandler,
        )
    }
}
