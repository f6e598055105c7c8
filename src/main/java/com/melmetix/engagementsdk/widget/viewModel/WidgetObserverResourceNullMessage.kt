/*
 * A stateless lambda that returns a fixed message saying the number prediction resource is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object WidgetObserverResourceNullMessage : () -> Any? {
    override fun invoke(): Any? = "number prediction reosurce is null"
}
