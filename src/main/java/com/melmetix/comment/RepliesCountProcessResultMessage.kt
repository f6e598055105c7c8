/*
 * Wraps a network result in a callable that, when invoked, renders it as "Process Result: …" text.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

internal class RepliesCountProcessResultMessage(
            private val networkResult: NetworkResult
            ): () -> Any {
                override fun invoke() =
                "Process Result: $networkResult"
            }
