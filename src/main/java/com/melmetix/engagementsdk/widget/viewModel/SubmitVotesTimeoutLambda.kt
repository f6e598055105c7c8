/*
 * A suspending block that waits out the parsed duration, submits the captured selected votes if no
 * vote has been submitted yet, and then moves the view model to its results state.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.core.data.models.NumberPredictionVotes
import com.melmetix.widget.parseDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SubmitVotesTimeoutLambda (
    private val timeout: String,
    private val viewModel: NumberPredictionViewModel,
    private val selectedUserVotes: List<NumberPredictionVotes>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(parseDuration(timeout))
        // The check prevents a second submission when the user already voted, while results are
        // shown either way.
        if (viewModel.isVoteSubmitted.not()) {
            viewModel.lockInteractionAndSubmitVote(selectedUserVotes)
        }
        viewModel.resultsState()
    }
}
