package com.melmetix.reaction

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult

/**
 * Supplier naming the expected MelmeTixEmptyResponse type next to the raw network result.
 */
internal class DeleteUserReactionTypeLog(private val networkResult: NetworkResult) :
    () -> Any {
    override fun invoke(): Any {
        return "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult "
    }
}
