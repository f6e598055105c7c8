/*
 * Builds a debug log line naming the CommentBoardBanDetails class alongside a network result.
 */
package com.melmetix.comment

import com.melmetix.comment.models.CommentBoardBanDetails
import com.melmetix.network.NetworkResult

private fun commentBoardBanTypeMessage(networkResult: NetworkResult): String =
    "Type: ${CommentBoardBanDetails::class} , network Result: $networkResult "
