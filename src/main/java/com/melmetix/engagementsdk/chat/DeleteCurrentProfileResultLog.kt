package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult

/**
 * Debug message naming the expected MelmeTixEmptyResponse type alongside the raw result.
 */
internal class DeleteCurrentProfileResultLog(private val networkResult: NetworkResult) : Function0<String> {
    override fun invoke(): String {
        return "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult "
    }
}
