/*
 * Composable that puts a handler's moments widget in a horizontal row through AndroidView. The
 * factory returns the row view the handler already holds, if any, so that view keeps its loaded
 * items and is not set up twice. Otherwise it builds a row view, records it on the handler so that
 * the handler's contract calls reach it, and initializes it from the handler's fields. There is no
 * update block, so changes go through the handler's contract calls.
 */
package com.ixsafen.blazesdk.features.moments.widgets.compose.row

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.ixsafen.blazesdk.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.blazesdk.features.moments.widgets.row.BlazeMomentsWidgetRowView

/** Shows the handler's moments widget as a row, reusing the view the handler already holds. */
@Composable
fun BlazeComposeMomentsWidgetRowView(
    modifier: Modifier,
    blazeComposeWidgetMomentsStateHandler: BlazeComposeWidgetMomentsStateHandler,
) {
    val handler = blazeComposeWidgetMomentsStateHandler
    // Read in the composable scope and captured by the factory for creating the view.
    val context = LocalContext.current
    // If the handler holds a grid view, the cast fails and a fresh row view replaces it on the
    // handler.
    AndroidView(
        factory = {
            (handler.widgetNativeView as? BlazeMomentsWidgetRowView) ?: BlazeMomentsWidgetRowView(context).also { widget ->
                handler.widgetNativeView = widget
                // Only new views are initialized here. Loading starts once the view is attached,
                // because initWidget waits for attachment.
                widget.initWidget(
                    widgetLayout = handler.widgetLayout,
                    playerStyle = handler.playerStyle,
                    dataSourceType = handler.dataSourceType,
                    cachingLevel = handler.cachingLevel,
                    widgetId = handler.widgetId,
                    widgetDelegate = handler.widgetDelegate,
                    shouldOrderWidgetByReadStatus = handler.shouldOrderWidgetByReadStatus,
                    perItemStyleOverrides = handler.perItemStyleOverrides,
                    onWidgetItemClickHandler = handler.onWidgetItemClickHandler,
                )
            }
        },
        modifier = modifier,
    )
}
