/*
 * Collects real-time client messages and, only while the given Rewards has a reward events
 * listener, parses transfer-received events into TransferRewardItem values for that listener.
 * Parsing happens in one block passed to safeCallBack, and the other block takes the resulting
 * item or error text.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.gson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class RewardEventsCollector(
    rewards: Rewards,
    private val scope: CoroutineScope
) : FlowCollector<RealTimeClientMessage> {

    private val rewards: Rewards

    init {
        this.rewards = rewards
    }

    override suspend fun emit(message: RealTimeClientMessage) {
        // With no listener registered, the message is dropped without being parsed.
        this.rewards.rewardEventsListener?.also { rewardEventsListener ->
            rewards.safeCallBack(
                { rewards: TransferRewardItem?, error: String? ->
                    rewards?.let(rewardEventsListener::onReceiveNewRewardItemTransfer)
                    error?.let { log(CoroutineScope::class.java, LogLevel.Error) { it } }
                },
                {
                    val event = message.event
                    val payload = message.payload
                    // Only the transfer-received key is accepted, and gson reads the payload's
                    // string form as a TransferRewardItem.
                    if (event == RewardEvent.REWARD_ITEM_TRANSFER_RECEIVED.key) {
                        return@safeCallBack gson.fromJson(
                            payload.toString(),
                            TransferRewardItem::class.java
                        )
                    } else {
                        // Any other event key throws, with both the event and the payload put into
                        // the exception text.
                        throw Exception("Event Type received on different observer:$event,payload:$payload")
                    }
                })
        }
    }
}
