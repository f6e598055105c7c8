/*
 * Stores thumbnail and widget dimensions on a moments widget each time it is called. On the first
 * call for a view model only, it also reports a widget load event. Sizes are saved as
 * "widthXheight" strings and read back, with the widget's type fields, loaded items, widget id and
 * animated thumbnail setting, into the widget props. The referring props carry the data source's
 * string form.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsWidget
import com.ixsafen.blazesdk.features.moments.widgets.base.BlazeBaseMomentsWidget

internal class WidgetLoadTracker(
    private val widget: BlazeBaseMomentsWidget,
) : (Int, Int, Float?, Int, Int) -> Unit {
    override fun invoke(
        thumbnailWidth: Int,
        thumbnailHeight: Int,
        thumbnailAspectRatio: Float?,
        widgetWidth: Int,
        widgetHeight: Int
    ) {
        // For a 120 by 200 thumbnail this stores "120X200".
        widget.thumbnailSize = "${thumbnailWidth}X${thumbnailHeight}"
        widget.thumbnailAspectRatio = thumbnailAspectRatio.toString()
        widget.widgetSize = "${widgetWidth}X${widgetHeight}"
        // The widget's view model must be a MomentsWidgetViewModel, or this cast throws.
        val viewModel = widget.viewModel as MomentsWidgetViewModel
        val thumbnailSize = widget.thumbnailSize
        val aspectRatio = widget.thumbnailAspectRatio
        val thumbnailType = widget.thumbnailType
        val widgetSize = widget.widgetSize
        val widgetType = widget.widgetType

        // The widget load event is reported only once per view model
        if (!viewModel.initialized) {
            // The flag is set before the event is built, so a later call skips reporting even if
            // this one found no loaded items.
            viewModel.initialized = true
            val uiItems = (viewModel.stateLiveData.value as? LoadedState)?.uiItems
            // Item ids are joined into one string and wrapped as a single-element list, so ids "a"
            // and "b" give ["a,b"]. Unless the state is LoadedState, the label is null and the
            // count is 0.
            val labelName = uiItems?.joinToString(",") { it.id }
            val itemsCount = uiItems?.size ?: 0
            val labelNames = listOf(labelName)
            val widgetId = viewModel.widgetId
            val animatedThumbnailEnabled =
                viewModel.widgetLayout.widgetItemStyle.image.animatedThumbnail.isEnabled
            val widgetProps = AnalyticsPropsWidget(
                widgetId,
                widgetType,
                widgetSize,
                itemsCount,
                null,
                ContentType.MOMENT,
                null,
                thumbnailSize,
                aspectRatio,
                thumbnailType,
                labelNames,
                null,
                animatedThumbnailEnabled,
                null
            )
            viewModel.trackEvent(
                AnalyticsEvent.Companion.defaultEvent(
                    eventName = EventActionName.WIDGET_LOAD,
                    eventCategoryType = EventCategoryType.WIDGET,
                    analyticsPropsReferring = AnalyticsPropsReferring(
                        referringId = viewModel.dataSource.stringRepresentation
                    ),
                    widget = widgetProps
                )
            )
        }
    }
}
