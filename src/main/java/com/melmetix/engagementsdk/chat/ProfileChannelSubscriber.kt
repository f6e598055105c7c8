/*
 * Awaits the configuration-profile pair once, then subscribes the real-time client to the single
 * channel from its second element.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeMessagingClient

private suspend fun subscribeToProfileChannel(
    client: InternalMelmeTixChatClient,
    realTimeMessagingClient: RealTimeMessagingClient,
) {
    val sdkConfiguration = client.configurationProfilePairOnce()
    realTimeMessagingClient.subscribe(arrayListOf(sdkConfiguration.second.subscribeChannel))
}
