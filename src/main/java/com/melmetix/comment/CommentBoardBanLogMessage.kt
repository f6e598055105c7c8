/*
 * Formats a network result as a "Process Result" debug log line.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

private fun commentBoardBanLogMessage(result: NetworkResult): String =
    "Process Result: $result"
