/*
 * Wraps a network result in a deferred function whose log message names the Comment class and the
 * result's string form.
 */
package com.melmetix.comment

import com.melmetix.comment.models.Comment
import com.melmetix.network.NetworkResult
import kotlin.jvm.functions.Function0

private class GetCommentRepliesCountTypeLog(private val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke() = "Type: ${Comment::class} , network Result: $networkResult "
}
