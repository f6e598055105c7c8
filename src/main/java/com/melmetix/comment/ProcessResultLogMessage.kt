/*
 * Formats a network result as the debug line that both delete requests log.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

internal fun processResultLogMessage(result: NetworkResult): String =
    "Process Result: $result"
