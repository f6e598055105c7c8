/*
 * Lazily supplies a throwable's message, possibly null, as log text.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal class ErrorMessageLog(private val it: Throwable) : () -> String? {
    override fun invoke() = it.message
}
