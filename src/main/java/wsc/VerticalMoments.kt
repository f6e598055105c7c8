/*
 * Shows a moments grid of two columns of vertical rectangles, fed by labels that WidgetLabelMapper
 * derives from wscTags, or an empty view when there are no tags. The state handler is remembered
 * per tag list, so a new list builds a new handler with a fresh random 16-character id suffix. Its
 * delegate can set trigger, which replaces the grid with the empty view on the next recomposition.
 */
package wsc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.error.ui.drawEmptyView
import app.mapper5.randomAlphanumeric
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel
import com.ixsafen.blazesdk.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.blazesdk.features.moments.widgets.compose.grid.BlazeComposeMomentsWidgetGridView
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import ui.theme.AppTheme

@Composable
fun VerticalMoments(
    wscTags: List<String>,
    onSetLanguage: () -> Unit
) {
    // This is not keyed on wscTags, so once the delegate sets it to true it stays true even after
    // the tags change.
    val trigger = remember { mutableStateOf(false) }
    // Keeps the delegate, which is built once per tag list, calling the latest onSetLanguage
    // instead of the one captured when it was created.
    val currentOnSetLanguage = rememberUpdatedState(onSetLanguage)
    if (wscTags.isEmpty()) {
        drawEmptyView()
    } else {
        remember(wscTags) { BlazeComposeWidgetMomentsStateHandler(
            widgetId = "moments-widget-grid-compose - ${randomAlphanumeric(16)}",
            widgetLayout = BlazeWidgetLayout.Presets.MomentsWidget.Grid.twoColumnsVerticalRectangles,
            playerStyle = BlazeMomentsPlayerStyle.base(),
            dataSourceType = BlazeDataSourceType.Labels(BlazeWidgetLabel.mustInclude(*WidgetLabelMapper.mapToWidgetLabels(wscTags).toTypedArray())),
            widgetDelegate = LoggingWidgetDelegate(
                { trigger.value = it },
                { currentOnSetLanguage.value() }
            )
        ) }.also {
            if (!trigger.value) {
                Column(
                    modifier = Modifier
                        .padding(vertical = AppTheme.spacings.size40)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The vertical padding comes from the outer Column, while the grid itself only
                    // fills the width.
                    BlazeComposeMomentsWidgetGridView(
                        modifier = Modifier
                            .fillMaxWidth(),
                        blazeComposeWidgetMomentsStateHandler = it
                    )
                }
            } else {
                drawEmptyView()
            }
        }
    }
}
