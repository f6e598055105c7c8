/*
 * A stateless lambda that returns a fixed message saying the correct votes are null.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal object IsUserCorrectNullMessage : () -> Any? {
    override fun invoke(): Any? = "correct votes are null"
}
