/*
 * Holds a NetworkResult; invoke returns its text prefixed with "Process Result: ".
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

class DeleteCommentProcessResultLambda(private val result: NetworkResult) :
    Function0<Any?> {
    override fun invoke(): Any {
        return "Process Result: $result"
    }
}
