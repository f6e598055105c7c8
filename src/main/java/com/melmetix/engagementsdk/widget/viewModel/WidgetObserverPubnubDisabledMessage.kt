/*
 * A stateless lambda that returns a fixed message saying Pubnub is not enabled.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object WidgetObserverPubnubDisabledMessage : () -> Any? {
    override fun invoke(): Any? = "Pubnub not enabled"
}
