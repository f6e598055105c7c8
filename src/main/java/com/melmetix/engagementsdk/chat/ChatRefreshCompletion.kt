/*
 * Finishes a chat reload after a 500 ms pause. It hides the spinner, updates the empty state, and
 * snaps to live unless the reload came from a swipe.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun ChatView.finishChatRefresh(model: ChatViewModel) {
    delay(500)
    hideLoadingSpinner()
    checkEmptyChat()
    log(CoroutineScope::class.java, LogLevel.Debug){"loading complete: ${binding.swipeToRefresh.isRefreshing}"}
    // isRefreshing must be read before the reset below, or snapToLive would always run.
    if (!binding.swipeToRefresh.isRefreshing) {
        snapToLive()
    }
    binding.swipeToRefresh.isRefreshing = false
    // Clearing the model's event flow is the last step.
    model.eventFlow.value = null
}
