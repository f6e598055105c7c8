/*
 * Log supplier showing PaginationResponse as the target type with the network result, built when
 * invoked.
 */
package com.melmetix.common.clients

import com.melmetix.network.NetworkResult
import com.melmetix.utils.PaginationResponse

internal class BlockedProfileListTypeLog(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any = """Type: ${PaginationResponse::class} , network Result: $networkResult """
}
