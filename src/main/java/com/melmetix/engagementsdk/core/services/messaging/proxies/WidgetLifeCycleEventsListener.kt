package com.melmetix.engagementsdk.core.services.messaging.proxies

import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.viewModel.WidgetStates

/** Told what a shown widget goes through: shown, each state, the user's answer, dismissal. */
abstract class WidgetLifeCycleEventsListener {
    abstract fun onWidgetPresented(widgetData: Resource)
    abstract fun onWidgetInteractionCompleted(widgetData: Resource)
    abstract fun onWidgetDismissed(widgetData: Resource)
    abstract fun onWidgetStateChange(widgetStates: WidgetStates, widgetData: Resource)
    abstract fun onUserInteract(widgetData: Resource)
}
