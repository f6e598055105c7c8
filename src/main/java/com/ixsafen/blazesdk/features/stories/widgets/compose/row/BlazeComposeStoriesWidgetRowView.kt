package com.ixsafen.blazesdk.features.stories.widgets.compose.row

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.blaze.internal.NoOpWidgetRowAction
import com.ixsafen.blazesdk.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler
import com.ixsafen.blazesdk.features.stories.widgets.row.BlazeStoriesWidgetRowView

/**
 * BlazeComposeStoriesWidgetRowView is a Composable function that renders a row of story widgets.
 * This function serves as a wrapper that delegates to the createWidgetCompose function to
 * handle the rendering of the individual story widget.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param widgetStoriesStateHandler Instance of BlazeComposeWidgetStoriesStateHandler for managing widget state and interactions.
 */
@Keep
@Suppress("FunctionNaming")
@Composable
fun BlazeComposeStoriesWidgetRowView(
    modifier: Modifier,
    widgetStoriesStateHandler: BlazeComposeWidgetStoriesStateHandler,
) {
    // The row version builds its view in createWidgetCompose, whereas the grid version does this
    // inline.
    createWidgetCompose(modifier, widgetStoriesStateHandler)
}

/**
 * createWidgetCompose is a Composable function that creates and manages the widget view.
 * It utilizes AndroidView to embed the BlazeStoriesWidgetRowView inside a Compose UI.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param widgetStoriesStateHandler Instance of BlazeComposeWidgetStoriesStateHandler for managing widget state and interactions.
 */
@Composable
fun createWidgetCompose(
    modifier: Modifier,
    widgetStoriesStateHandler: BlazeComposeWidgetStoriesStateHandler,
) {
    // Reuse the native view kept by the state handler, or create and initialize a new one
    val composedView =
        if (widgetStoriesStateHandler.widgetNativeView is BlazeStoriesWidgetRowView) {
            // The stored view is returned without calling initWidget again, so later changes to
            // the handler's properties are not applied to it here.
            widgetStoriesStateHandler.widgetNativeView as BlazeStoriesWidgetRowView
        } else {
            // This branch also runs when the handler holds a view of another type, such as a grid
            // view, which the new row view then replaces in the handler.
            BlazeStoriesWidgetRowView(
                context = LocalContext.current,
            ).also { widget ->
                widgetStoriesStateHandler.widgetNativeView = widget
                widget.initWidget(
                    widgetLayout = widgetStoriesStateHandler.widgetLayout,
                    playerStyle = widgetStoriesStateHandler.playerStyle,
                    dataSourceType = widgetStoriesStateHandler.dataSourceType,
                    cachingLevel = widgetStoriesStateHandler.cachingLevel,
                    widgetId = widgetStoriesStateHandler.widgetId,
                    widgetDelegate = widgetStoriesStateHandler.widgetDelegate,
                    shouldOrderWidgetByReadStatus =
                        widgetStoriesStateHandler.shouldOrderWidgetByReadStatus,
                    perItemStyleOverrides = widgetStoriesStateHandler.perItemStyleOverrides,
                    onWidgetItemClickHandler = widgetStoriesStateHandler.onWidgetItemClickHandler,
                )
            }
        }

    // This uses the same reuse pattern as the grid, but the update slot receives
    // NoOpWidgetRowAction.instance instead of the grid callback.
    AndroidView(
        factory = { composedView },
        modifier = modifier,
        update = NoOpWidgetRowAction.instance
    )
}
