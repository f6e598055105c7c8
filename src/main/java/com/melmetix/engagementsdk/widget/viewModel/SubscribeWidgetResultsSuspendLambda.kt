/*
 * Connects one widget to realtime result messages. It reads the SDK configuration and the current
 * profile through the view model's Once values and builds a RealTimeMessagingClient from them. It
 * stores that client on the view model and subscribes it to channelName. Then
 * WidgetResultsSuspendLambda collects the messages into flow.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.realtime.RealTimeMessagingClientConfig
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class SubscribeWidgetResultsSuspendLambda(
    private val baseViewModel: BaseViewModel,
    private val channelName: String,
    private val widgetId: String,
    private val flow: MutableStateFlow<Any?>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val configurationOnce: Once<SdkConfiguration> = baseViewModel.configurationOnce
        val sdkConfiguration = configurationOnce.invoke()
        val pubNubKey = sdkConfiguration.pubNubKey
        // With no pubNubKey configured, it returns before the profile is read or a client is made,
        // and flow keeps its current value.
        val subscribeKey =  pubNubKey ?: return
        val currentProfileOnce: Once<MelmeTixProfile> = baseViewModel.currentProfileOnce
        val currentProfile = currentProfileOnce.invoke()
        // The client gets baseViewModel.viewModelScope, not the scope parameter.
        val client = RealTimeMessagingClient.getInstance(
            RealTimeMessagingClientConfig(
                subscribeKey,
                currentProfile.accessToken,
                currentProfile.id,
                sdkConfiguration.pubnubPublishKey,
                sdkConfiguration.pubnubOrigin,
                sdkConfiguration.pubnubHeartbeatInterval,
                sdkConfiguration.pubnubPresenceTimeout,
            ),
            baseViewModel.viewModelScope,
        )
        // This must be assigned before WidgetResultsSuspendLambda below, which reads it with !!.
        baseViewModel.widgetResultClient = client
        // Subscribing first, because the collection below suspends until the message flow ends.
        client.subscribe(listOf(channelName))
        // The call stays suspended for as long as the message collection runs.
        WidgetResultsSuspendLambda(baseViewModel, widgetId, flow).invoke(scope)
    }
}
