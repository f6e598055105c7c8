/*
 * Holds one NetworkResult; each invocation formats it into a "Process Result: " string.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

class AddCommentReplyProcessResultLambda(private val result: NetworkResult) :
    Function0<Any?> {
    override fun invoke(): Any {
        return "Process Result: $result"
    }
}
