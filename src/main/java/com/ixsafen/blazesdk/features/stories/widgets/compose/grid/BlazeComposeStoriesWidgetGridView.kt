package com.ixsafen.blazesdk.features.stories.widgets.compose.grid

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.blaze.internal.StoriesGridWidgetCallback
import com.ixsafen.blazesdk.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler
import com.ixsafen.blazesdk.features.stories.widgets.grid.BlazeStoriesWidgetGridView

/**
 * BlazeComposeStoriesWidgetGridView is a Composable function for displaying stories in a grid widget view.
 * It integrates an AndroidView to host the BlazeStoriesWidgetGridView within a Compose UI.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param widgetStoriesStateHandler Instance of BlazeComposeWidgetStoriesStateHandler for managing widget state and interactions.
 */
@Keep
@Suppress("FunctionNaming")
@Composable
fun BlazeComposeStoriesWidgetGridView(
    modifier: Modifier,
    widgetStoriesStateHandler: BlazeComposeWidgetStoriesStateHandler,
) {
    // Reuse the native view kept by the state handler, or create and initialize a new one
    val composedView =
        if (widgetStoriesStateHandler.widgetNativeView is BlazeStoriesWidgetGridView) {
            // The stored view is returned as is and initWidget is not called again, so it keeps
            // the settings from its first initialization even if the handler's properties have
            // changed since.
            widgetStoriesStateHandler.widgetNativeView as BlazeStoriesWidgetGridView
        } else {
            // This branch also runs when the handler holds a view of another type, such as a row
            // view, which the new grid view then replaces in the handler.
            BlazeStoriesWidgetGridView(
                context = LocalContext.current,
            ).also { widget ->
                widgetStoriesStateHandler.widgetNativeView = widget
                // The handler already refers to the new view before initWidget runs.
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

    // The factory hands back the prebuilt instance instead of building one, so the handler keeps
    // the view across compositions.
    AndroidView(
        factory = { composedView },
        modifier = modifier,
        update = StoriesGridWidgetCallback.instance
    )
}
