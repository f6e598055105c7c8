/*
 * Wraps a network result as a message that prints it when invoked.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult

internal class ProfileMutedStatusProcessResult(private val processResult: NetworkResult) :
    () -> String {
    override fun invoke(): String = "Process Result: $processResult"
}
