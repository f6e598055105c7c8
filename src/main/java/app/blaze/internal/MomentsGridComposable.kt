/*
 * A Compose entry point that renders the moments grid by passing the modifier and state handler
 * unchanged to BlazeComposeMomentsWidgetGridView.
 */
package app.blaze.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixsafen.blazesdk.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.blazesdk.features.moments.widgets.compose.grid.BlazeComposeMomentsWidgetGridView

@Composable
private fun MomentsGridComposable(
    modifier: Modifier,
    handler: BlazeComposeWidgetMomentsStateHandler,
) {
    BlazeComposeMomentsWidgetGridView(modifier, handler)
}
