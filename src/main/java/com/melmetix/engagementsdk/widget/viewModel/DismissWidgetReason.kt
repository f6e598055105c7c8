/*
 * Builds a dismissal log message that ends with the action's enum name, for example
 * "reason:TIMEOUT".
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.DismissAction

internal class DismissWidgetReason(
    val action: DismissAction
) : () -> Any? {
    override fun invoke(): Any? = "dismiss Number Prediction Widget, reason:" +
        action.name
}
