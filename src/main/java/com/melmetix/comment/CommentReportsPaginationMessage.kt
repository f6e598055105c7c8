/*
 * When invoked, builds a debug message naming the PaginationResponse class and the wrapped network
 * result.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult
import com.melmetix.utils.PaginationResponse

internal class CommentReportsPaginationMessage(
            private val networkResult: NetworkResult
            ): () -> Any {
                override fun invoke() =
                "Type: ${PaginationResponse::class} , network Result: $networkResult "
            }
