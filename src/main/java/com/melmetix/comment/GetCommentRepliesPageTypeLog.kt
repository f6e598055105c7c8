/*
 * Deferred debug message for getCommentRepliesPageResult, naming the PaginationResponse class and
 * the network result's text.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult
import com.melmetix.utils.PaginationResponse
import kotlin.jvm.functions.Function0

internal class GetCommentRepliesPageTypeLog(private val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke() = "Type: ${PaginationResponse::class} , network Result: $networkResult "
}
