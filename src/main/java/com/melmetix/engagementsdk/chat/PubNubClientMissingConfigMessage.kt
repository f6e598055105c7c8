/*
 * Supplies a fixed text for a missing real-time client or key.
 */
package com.melmetix.engagementsdk.chat

private object PubNubClientMissingConfigMessage : () -> String {
    override fun invoke(): String {
        return "Real time Messaging client is null or config pubnub key is null"
    }
}
