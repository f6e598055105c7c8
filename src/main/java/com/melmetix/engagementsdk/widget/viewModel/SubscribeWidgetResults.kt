/*
 * Feeds live widget results into a state flow. It builds a messaging client from the configuration
 * and the current profile, stores it on the view model, and starts collecting its messages. It
 * then subscribes to the channel.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.realtime.RealTimeMessagingClientConfig
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.subscribeWidgetResults(model : BaseViewModel, channelName: String, widgetId: String, flow : MutableStateFlow<Resource?>)  {
    val configuration = model.configurationOnce()
    // If the configuration has no subscribe key, nothing is created or subscribed, and the state
    // flow is left unchanged.
    configuration.pubNubKey?.let {
        val profile = model.currentProfileOnce()
        model.widgetResultClient = RealTimeMessagingClient.getInstance(
            RealTimeMessagingClientConfig(
                it,
                profile.accessToken,
                profile.id,
                configuration.pubnubPublishKey,
                configuration.pubnubOrigin,
                configuration.pubnubHeartbeatInterval,
                configuration.pubnubPresenceTimeout
            ),
            model.viewModelScope
        )
        // The child coroutine's own scope is passed on for logging. The launch is issued before
        // subscribe, but nothing here makes collection start before subscribe returns.
        launch {
            model.widgetResultClient!!.messageClientFlow.let { WidgetResultFlow(it, this, widgetId)}
                .catch {
                    // A caught exception is logged and ends this collection; the state flow keeps
                    // its last value.
                    log(LogLevel.Error) { it.message }
                }.collect(ResultFlowSetter(this, flow))
        }
        model.widgetResultClient!!.subscribe(listOf(channelName))
    }
}
