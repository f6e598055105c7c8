/*
 * Reacts to lifecycle callbacks from a poll widget view, mostly by logging them. The only active
 * behavior is in state changes. A READY widget is advanced to the next state at once. An
 * INTERACTING widget is advanced when its interactiveUntil time has already passed, so expired
 * polls skip the voting stage.
 */
package poll

import com.melmetix.engagementsdk.core.services.messaging.proxies.WidgetLifeCycleEventsListener
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.view.WidgetView
import com.melmetix.engagementsdk.widget.viewModel.WidgetStates
import app.mapping2.parseUtcDate
import java.util.Calendar
import app.logging.AppLogger

/**
 * Keeps the view it is attached to, so state-change callbacks can advance that same view.
 */
class PollLifeCycleListener(private val widgetView: WidgetView) :
    WidgetLifeCycleEventsListener() {
    override fun onUserInteract(widgetData: Resource) {
        AppLogger.log("MON OnUserInteract")
    }

    override fun onWidgetDismissed(widgetData: Resource) {
        AppLogger.log("MON OnWidgetDismissed")
    }

    override fun onWidgetInteractionCompleted(widgetData: Resource) {
        AppLogger.log("MON onWidgetInteractionCompleted")
    }

    override fun onWidgetPresented(widgetData: Resource) {
        AppLogger.log("MON OnWidgetPresented")

    }

    override fun onWidgetStateChange(widgetStates: WidgetStates, widgetData: Resource) {
        when (widgetStates) {
            WidgetStates.READY -> {
                AppLogger.log("MON Ready")
                widgetView.moveToNextState()
            }
            WidgetStates.INTERACTING -> {
                AppLogger.log("MON Interacting")
                // Skip the interaction when its deadline has already passed
                if (!widgetData.interactiveUntil.isNullOrEmpty()) {
                    val interactiveUntil = widgetData.interactiveUntil
                    if (!interactiveUntil.isNullOrEmpty()) {
                        // A non-empty interactiveUntil must parse, or the !! throws inside the SDK
                        // callback.
                        val date = interactiveUntil.parseUtcDate()!!
                        // This compares against the device's current time. A deadline exactly
                        // equal to now does not advance.
                        if (date < Calendar.getInstance().time) {
                            widgetView.moveToNextState()
                        }
                    }
                }
            }
            // This listener only logs RESULTS and FINISHED and does not move the widget on from
            // them.
            WidgetStates.RESULTS -> AppLogger.log("MON Results")
            WidgetStates.FINISHED -> AppLogger.log("MON Finished")
        }
    }

}
