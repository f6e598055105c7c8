/*
 * Lazily supplies an exception's message, possibly null, as log text for safe callback failures.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal class SafeCallbackErrorMessageLog(private val e: Exception) : () -> String? {
    override fun invoke() = e.message
}
