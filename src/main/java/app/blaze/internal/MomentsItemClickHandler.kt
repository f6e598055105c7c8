/*
 * Handles a tap on a moment thumbnail in a moments widget. It first tells the widget delegate
 * about the click. It then asks the optional app click handler whether the app takes over. When
 * the SDK should handle the click, it logs a widget-click analytics event that describes the
 * widget and the tapped item, hides the keyboard and opens the moments player at that moment. The
 * visible items are read from the view model's live data and are only known while it holds a
 * Loaded state.
 */
package app.blaze.internal

import android.content.Context
import app.blaze.util.hideKeyboard
import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.ThumbnailFormat
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsWidget
import com.ixsafen.blazesdk.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel
import com.ixsafen.blazesdk.features.moments.widgets.base.BlazeBaseMomentsWidget

internal class MomentsItemClickHandler(private val widget: BlazeBaseMomentsWidget, private val context: Context) : Function2<MomentsModel, ThumbnailFormat, Unit> {

    override fun invoke(item: MomentsModel, thumbnailFormat: ThumbnailFormat) = with(widget) {
        val viewModel = viewModel
        val loadState = viewModel.uiItemsLiveData.value
        // If the live data holds any other state or no value yet, the items stay null, and the
        // count and position below fall back to 0.
        val currentItems: List<Any>? = if (loadState is Loaded) loadState.uiItems else null
        // Cells that are not MomentCell add an empty string, so the ids keep their positions; for
        // example, moment a, another cell, moment b gives "a,,b".
        val itemIds = currentItems?.joinToString(",") { cell -> if (cell is MomentCell) cell.itemId else "" }
        // The delegate is told about every click, even one the app then handles itself.
        viewModel.widgetDelegate?.onItemClicked(viewModel.widgetId, item.id, item.title)
        // Without a click handler the SDK handles the click itself.
        val handledState = when (viewModel.widgetItemClickHandler?.invoke() ?: BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE) {
            BlazeWidgetItemClickHandlerState.HANDLED_BY_APP -> BlazeWidgetItemClickHandlerState.HANDLED_BY_APP
            BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE -> {
                val itemsCount = currentItems?.size ?: 0
                // The whole comma-joined string goes in as a single list element, not as one
                // element per id.
                val momentsIds = if (itemIds != null) listOf(itemIds) else emptyList()
                // indexOf gives -1 when the item is not in the list; 0 is used only when there is
                // no list at all.
                val position = currentItems?.indexOf(item) ?: 0
                // An empty extra info map is sent as null.
                val extraInfo = item.extraInfo.takeIf { info -> info.isNotEmpty() }
                viewModel.trackEvent(
                    AnalyticsEvent.defaultEvent(
                        eventName = EventActionName.WIDGET_CLICK,
                        eventCategory = EventCategoryType.WIDGET,
                        referring = AnalyticsPropsReferring(dataSource = viewModel.dataSource.stringRepresentation),
                        widget = AnalyticsPropsWidget(
                            viewModel.widgetId,
                            widgetType,
                            widgetSize,
                            itemsCount,
                            item.id,
                            ContentType.MOMENT,
                            position,
                            thumbnailSize,
                            thumbnailAspectRatio,
                            thumbnailType,
                            momentsIds,
                            extraInfo,
                            viewModel.widgetLayout.widgetItemStyle.image.animatedThumbnail.isEnabled,
                            thumbnailFormat,
                        ),
                    ),
                )
                BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE
            }
        }
        // Only the SDK-handled path opens the player; the app-handled path ends after the delegate
        // call.
        if (handledState == BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE) {
            // The keyboard is hidden through the widget's list view before the player screen
            // starts.
            hideKeyboard(binding.blazeWidgetsListRV)
            val args = MomentsPlayerArgs(
                blazeMomentsStyle = playerStyle,
                appId = viewModel.widgetId,
                widgetId = viewModel.widgetId,
                properties = viewModel.dataSource.analyticsLabelExpressionRepresentation,
                widgetType = widgetType,
                startTrigger = EventStartTrigger.WIDGET,
                blazeAdsConfigType = adsConfigType,
                momentId = item.id,
                cachingLevel = viewModel.cachingLevel,
            )
            // The player opens on the tapped moment, using the widget's player style, ads config
            // and caching level.
            MomentsLauncher.startMomentsActivity(context, args)
        }
    }
}
