/*
 * Returns the vote body list's string form prefixed by "body-vote-".
 */
package com.melmetix.engagementsdk.widget.viewModel

internal class LockInVoteBodyMessage (
    private val body: ArrayList<Map<String, Any>>
) : () -> Any? {
    override fun invoke(): Any? = "body-vote-$body"
}
