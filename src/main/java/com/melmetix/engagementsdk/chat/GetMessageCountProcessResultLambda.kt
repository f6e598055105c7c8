/*
 * Wraps a NetworkResult as a no-argument function that returns its string form after the prefix
 * "Process Result: ".
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult

class GetMessageCountProcessResultLambda(private val result: NetworkResult) : () -> Any? {
    override fun invoke(): Any? = "Process Result: $result"
}
