/*
 * Deferred debug message for getCommentResult, naming the Comment class and the network result's
 * text.
 */
package com.melmetix.comment

import com.melmetix.comment.models.Comment
import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0

internal class GetCommentResultTypeLog(private val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke() = "Type: ${Comment::class} , network Result: $networkResult "
}
