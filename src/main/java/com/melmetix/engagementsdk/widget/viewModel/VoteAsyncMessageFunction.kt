/*
 * Builds, only when invoked, a message text holding the widget voting URL and the vote id.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VoteAsyncMessageFunction(
    private val widgetVotingUrl: String,
    private val voteId: String,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any = "WVU: $widgetVotingUrl, VoteId:$voteId, "
}
