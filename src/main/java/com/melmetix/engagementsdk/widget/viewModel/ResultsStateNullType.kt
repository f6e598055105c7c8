/*
 * A stateless lambda that returns a fixed message saying the current widget type is null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object ResultsStateNullType : () -> Any? {
    override fun invoke(): Any? = "current widget type is null"
}
