package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.common.profile
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.core.data.models.VoteResponse
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.serialization.processResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The poll a WidgetView shows: its resource (with the vote counts the realtime results bring),
 * the profile's own vote, and voting. onChange runs on the UI scope after each change.
 */
class PollWidgetViewModel(
    private val sdk: EngagementSDK,
    resource: Resource,
    private val onChange: () -> Unit,
) : BaseViewModel(
    sdk.sdkConfigurationOnce, sdk.profile().getCurrentProfileOnce(), Dispatchers.IO, Dispatchers.Main
) {
    var resource: Resource = resource
        private set
    var vote: VoteResponse? = null
        private set
    val resultsFlow = MutableStateFlow<Resource?>(null)

    init {
        resource.subscribeChannel?.let { channel ->
            viewModelScope.launch { subscribeWidgetResults(this@PollWidgetViewModel, channel, resource.id, resultsFlow) }
        }
        uiScope.launch { resultsFlow.filterNotNull().collect { update(it) } }
    }

    /** New data of the same widget (a refetch or a results message): its counts replace ours. */
    fun update(newer: Resource) {
        resource = newer
        onChange()
    }

    /** Loads the profile's earlier vote on this widget; then done(true) when there is one. */
    fun loadInteraction(done: (Boolean) -> Unit) {
        val url = resource.widgetInteractionsUrl ?: return done(false)
        viewModelScope.launch {
            val earlier = runCatching {
                val profile = currentProfileOnce()
                sdk.networkClient.get(url, profile.accessToken)
                    .processResult<PaginationResponse<VoteResponse>>().results.firstOrNull()
            }.onFailure { log(LogLevel.Error) { it.message } }.getOrNull()
            uiScope.launch {
                if (earlier != null) vote = earlier
                done(earlier != null)
            }
        }
    }

    /**
     * Votes for the option: a first vote goes to the option's vote URL, a change of mind to the
     * vote's own URL, and the option already voted for sends nothing. done(true) follows a
     * recorded vote; a refused one goes to the SDK's error delegate and gives done(false).
     */
    fun vote(optionId: String, done: (Boolean) -> Unit) {
        val option = resource.options?.firstOrNull { it.id == optionId } ?: return done(false)
        val previous = vote
        if (previous?.optionId == optionId) return done(true)
        viewModelScope.launch {
            val recorded = runCatching {
                val profile = currentProfileOnce()
                val body = mapOf("option_id" to optionId).toJsonString()
                val result = if (previous?.url == null) {
                    sdk.networkClient.post(option.voteUrl, jsonBody = body, accessToken = profile.accessToken)
                } else {
                    sdk.networkClient.patch(previous.url, jsonBody = body, accessToken = profile.accessToken)
                }
                processVoteResult(result)
            }.onFailure { error ->
                log(LogLevel.Error) { error.message }
                sdk.errorDelegate?.onError(error.message ?: "Unknown Error has occurred")
            }.getOrNull()
            uiScope.launch {
                if (recorded != null) vote = recorded.copy(optionId = recorded.optionId ?: optionId)
                done(recorded != null)
            }
        }
    }

    /** Stops the realtime subscription and every call still running. */
    fun clear() {
        widgetResultClient?.destroy()
        viewModelScope.cancel()
        uiScope.cancel()
    }
}
