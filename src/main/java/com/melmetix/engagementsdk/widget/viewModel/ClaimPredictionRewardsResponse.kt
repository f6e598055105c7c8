/*
 * Holds a nullable vote response and returns it as-is when invoked.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.core.data.models.VoteResponse

internal class ClaimPredictionRewardsResponse(
    private val response: VoteResponse?
) : () -> Any? {
    override fun invoke(): Any? = response
}
