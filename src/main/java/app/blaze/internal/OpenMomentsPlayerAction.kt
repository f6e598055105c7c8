/*
 * Builds player launch arguments from the widget and its view model, then starts the moments
 * activity. The launch goes ahead only when the widget's state is already loaded. Because of that,
 * calling the action before loading completes does nothing.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.features.moments.players.ui.MomentsActivity
import com.ixsafen.blazesdk.features.moments.widgets.base.BlazeBaseMomentsWidget

/**
 * Opens the moments player with the first loaded moment of [widget].
 *
 * @property widget The associated widget for which the player will be launched.
 */
internal class OpenMomentsPlayerAction(private val widget: BlazeBaseMomentsWidget) :
    () -> Unit {

    /**
     * Nothing happens unless the state is LoadedState, the item list is not empty, and the first
     * item's id is not null. The widget id is passed as both widgetId and widgetEvents. The
     * trigger is always recorded as widget auto play.
     */
    override fun invoke() {
        (widget.viewModel.stateLiveData.value as? LoadedState)?.uiItems?.firstOrNull()?.id?.let { momentId ->
            val launchArgs =
                MomentsPlayerArgs(
                    playerStyle = widget.playerStyle,
                    widgetId = widget.viewModel.widgetId,
                    widgetEvents = widget.viewModel.widgetId,
                    dataSource = widget.viewModel.dataSource.analyticsLabelExpressionRepresentation,
                    widgetType = widget.widgetType,
                    startTrigger = EventStartTrigger.WIDGET_AUTO_PLAY,
                    adsConfigType = widget.momentsAdsConfigType,
                    momentId = momentId,
                    cachingLevel = widget.viewModel.cachingLevel
                )
            // The activity is started from the widget's own context.
            MomentsActivity.startMomentsActivity(widget.context, launchArgs)
        }
    }
}
