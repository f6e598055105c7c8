/*
 * Handles a story tap in a fixed order: read the widget's sizing values, tell the widget delegate,
 * then ask the optional item click handler who owns the tap. If the app claims it, nothing more
 * happens. Otherwise analytics props are built from the loaded list and a WIDGET_CLICK event is
 * tracked. Then the rail's recycler view is prepared and the stories activity is launched for the
 * tapped story id.
 */
package app.blaze.internal

import android.content.Context
import app.blaze.views.prepareForPlayerLaunch
import app.blaze.internal.StoriesLauncher.launchStoriesActivity
import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.ThumbnailFormat
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsWidget
import com.ixsafen.blazesdk.custom_views.BlazeRecyclerView
import com.ixsafen.blazesdk.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.blazesdk.features.stories.models.ui.StoryModel
import com.ixsafen.blazesdk.features.stories.widgets.base.BlazeBaseStoryWidget

/**
 * Invoked when a single story item in the rail is tapped. Notifies the
 * widget delegate, lets an optional click handler take over, and otherwise
 * fires the widget click analytics event and launches the story player.
 */
class StoryClickHandler(
    private val widget: BlazeBaseStoryWidget,
    private val context: Context,
) : (StoryModel, ThumbnailFormat) -> Unit {

    override fun invoke(model: StoryModel, thumbnailFormat: ThumbnailFormat) {
        val viewModel = widget.viewModel
        val thumbnailSize = widget.thumbnailSize
        val thumbnailAspectRatio = widget.thumbnailAspectRatio
        val thumbnailType = widget.thumbnailType
        val widgetSize = widget.widgetSize
        val widgetType = widget.getWidgetType()

        // Items exist only while uiState is WidgetUiStateSuccess; in any other state stories is
        // null and the values below fall back.
        val stories = (viewModel.uiState.value as? WidgetUiStateSuccess)?.items
        // For ids a, b and c this gives the single string "a,b,c".
        val joinedIds = stories?.joinToString(",") { it.id }
        // The delegate hears every click before the handler decides, whether or not the app then
        // handles it.
        viewModel.widgetDelegate?.onItemClicked(viewModel.widgetId, model.id, model.title)
        // With no handler this is null, which is treated the same as SDK_SHOULD_HANDLE.
        val handlerState = viewModel.itemClickHandler?.invoke()

        val state = when (handlerState) {
            BlazeWidgetItemClickHandlerState.HANDLED_BY_APP -> BlazeWidgetItemClickHandlerState.HANDLED_BY_APP
            BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE, null -> {
                val totalItems = stories?.size ?: 0
                // contentIds holds the whole joined string as one element, or is empty when no
                // list is loaded.
                val contentIds = listOfNotNull(joinedIds)
                val widgetId = viewModel.widgetId
                // Tapping b in [a, b, c] gives 1; a model missing from the list gives -1, and 0 is
                // used only when no list is loaded.
                val index = stories?.indexOf(model) ?: 0
                // Empty extra info is sent as null rather than as an empty value.
                val extraInfo = model.extraInfo.takeIf { it.isNotEmpty() }
                val isAnimatedThumbnail =
                    viewModel.widgetLayout.widgetItemStyle.image.animatedThumbnail.isEnabled
                val widgetProps = AnalyticsPropsWidget(
                    widgetId, widgetType, widgetSize, totalItems, model.id, ContentType.STORY, index,
                    thumbnailSize, thumbnailAspectRatio, thumbnailType, contentIds, extraInfo,
                    isAnimatedThumbnail, thumbnailFormat
                )
                viewModel.trackEvent(
                    AnalyticsEvent.defaultEvent(
                        EventActionName.WIDGET_CLICK,
                        EventCategoryType.WIDGET,
                        AnalyticsPropsReferring(null, null, viewModel.dataSource.stringRepresentation),
                        null,
                        null,
                        widgetProps
                    )
                )
                BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE
            }
        }

        // Only the SDK path launches the player; HANDLED_BY_APP falls to the empty branch.
        when (state) {
            BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE -> {
                val recyclerView: BlazeRecyclerView = widget.binding.blazeWidgetsListRV
                // The recycler view is prepared before the activity is launched.
                recyclerView.prepareForPlayerLaunch()
                // Arguments are positional: the widget id fills two slots, and model.id selects
                // the story to open.
                val playerArgs = StoryPlayerArgs(
                    widget.playerStyle,
                    widget.viewModel.widgetId,
                    widget.viewModel.widgetId,
                    widget.viewModel.dataSource.analyticsLabelExpressionRepresentation,
                    widget.getWidgetType(),
                    EventStartTrigger.WIDGET,
                    widget.adsConfigType,
                    model.id,
                    cachingLevel = widget.viewModel.cachingLevel,
                )
                launchStoriesActivity(context, playerArgs)
            }
            else -> Unit
        }
    }
}
