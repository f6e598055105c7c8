/*
 * A stateless lambda that returns a fixed message saying the subscribe channel is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object WidgetObserverSubscribeNullMessage : () -> Any? {
    override fun invoke(): Any? = "subscribeChannel is null"
}
