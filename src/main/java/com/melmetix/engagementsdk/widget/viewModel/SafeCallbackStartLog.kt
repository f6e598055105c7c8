/*
 * Fixed lazy log text marking the start of a safe callback invocation.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object SafeCallbackStartLog : () -> Any {
    override fun invoke() = "safeCallback invoke start"
}
