/*
 * Deletes a comment board. It requires a board id and puts it into the board detail URL template,
 * then sends a DELETE with the profile's access token. It logs the result and converts it through
 * processEmptyResponse, so success yields an empty response and failures throw.
 */
package com.melmetix.comment

import com.melmetix.comment.models.DeleteCommentBoardRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log

/**
 * Represents a delete request for comment board feature
 * @param options - [DeleteCommentBoardRequestOptions]
 * @return MelmeTixEmptyResponse [it's a empty response]
 */

internal suspend fun InternalMelmeTixCommentBoardClientImpl.deleteCommentBoardsBody(
    options: DeleteCommentBoardRequestOptions,
    pair: Pair<MelmeTixProfile, SdkConfiguration>
): MelmeTixEmptyResponse {
    val commentBoardId = options.commentBoardId
    // A null id throws here, before any URL is built or request sent.
    commentBoardId ?: throw Exception("Comment Board id not found")
    val url = pair.second.commentBoardDetailUrlTemplate.replace(
        "{comment_board_id}",
        commentBoardId
    )

    val accessToken = pair.first.accessToken
    val result = networkApiClient.delete(
        url,
        accessToken,
    )
    log(NetworkResult::class.java, LogLevel.Debug) { processResultLogMessage(result) }

    return processEmptyResponse(result)
}
