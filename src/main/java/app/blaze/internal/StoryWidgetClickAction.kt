/*
 * Click action that opens the story player at the widget's first loaded story. It reads the view
 * model's current state and stops silently unless that state is LoadedState with a first item that
 * has a non-null id. It then builds StoryPlayerArgs from the widget and its view model and
 * launches StoriesActivity.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.features.stories.players.ui.StoriesActivity
import com.ixsafen.blazesdk.features.stories.widgets.base.BlazeBaseStoryWidget

internal class StoryWidgetClickAction(private val widget: BlazeBaseStoryWidget) : () -> Unit {
    override fun invoke() {
        val widgetViewModel = widget.viewModel
        // This cast throws if the widget's view model is not a StoryWidgetViewModel.
        val state = (widgetViewModel as StoryWidgetViewModel).stateLiveData.value
        val loadedItems = if (state is LoadedState) state.items else null

        // A null list, an empty list or a missing first item all end the click without doing
        // anything.
        val firstItemModel = loadedItems?.getOrNull(0) ?: return

        val storyId = firstItemModel.id ?: return

        // widgetId and instanceId both come from the view model's widgetId. The start trigger is
        // always WIDGET_AUTO_PLAY.
        val storyPlayerArgs = StoryPlayerArgs(
            storyPlayerStyle = widget.playerStyle,
            widgetId = widgetViewModel.widgetId,
            instanceId = widget.viewModel.widgetId,
            dataSource = widget.viewModel.dataSource.analyticsLabelExpressionRepresentation,
            widgetType = widget.widgetType,
            eventStartTrigger = EventStartTrigger.WIDGET_AUTO_PLAY,
            storiesAdsCustomNativeCspTagsEnabled = widget.blazeStoriesAdsConfigType,
            storyId = storyId,
            cachingLevel = widget.viewModel.cachingLevel,
        )
        StoriesActivity.launchStoriesActivity(widget.context, storyPlayerArgs)
    }
}
