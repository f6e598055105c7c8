/*
 * Composable that draws the stories row widget by passing the modifier and state handler to
 * createWidgetCompose. It adds no state or layout of its own.
 */
package app.blaze.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixsafen.blazesdk.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler
import com.ixsafen.blazesdk.features.stories.widgets.compose.row.createWidgetCompose

@Composable
fun StoriesWidgetRowContent(
    modifier: Modifier,
    stateHandler: BlazeComposeWidgetStoriesStateHandler
) {
    createWidgetCompose(modifier, stateHandler)
}
