/*
 * Builds a lazy log message naming the PaginationResponse class and the wrapped NetworkResult's
 * text.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult
import com.melmetix.utils.PaginationResponse

class GetCommentsPageTypeMessage(private val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke(): Any = "Type: ${PaginationResponse::class} , network Result: $networkResult "
}
