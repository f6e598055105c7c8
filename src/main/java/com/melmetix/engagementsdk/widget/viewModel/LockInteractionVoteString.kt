/*
 * Holds a string and returns it unchanged each time it is invoked.
 */
package com.melmetix.engagementsdk.widget.viewModel

internal class LockInteractionVoteString (
    private val text: String
) : () -> Any? {
    override fun invoke(): Any? = text
}
