/*
 * Builds a follow-up message that embeds the flag, for example ending "isUserCorrect:true".
 */
package com.melmetix.engagementsdk.widget.viewModel

internal class FollowupUserCorrectMessage (
    val isUserCorrect: Boolean
) : () -> Any? {
    override fun invoke(): Any? = "Number Prediction Widget Follow Up isUserCorrect:$isUserCorrect"
}
