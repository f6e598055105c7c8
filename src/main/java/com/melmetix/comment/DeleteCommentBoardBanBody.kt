/*
 * Deletes one comment board ban. It puts the ban id into the configured URL template and sends a
 * DELETE with the profile's access token. It logs the raw result and hands it to
 * processEmptyResponse, which returns an empty response on success and throws on any error.
 */
package com.melmetix.comment

import com.melmetix.comment.models.DeleteCommentBanRequestOption
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log

/**
 * Represents a delete request for comment board ban feature
 * @param option - [DeleteCommentBanRequestOption]
 * @return MelmeTixEmptyResponse [it's a empty response]
 */

internal suspend fun InternalMelmeTixCommentBoardClientImpl.deleteCommentBoardBanBody(
    option: DeleteCommentBanRequestOption,
    pair: Pair<MelmeTixProfile, SdkConfiguration>
): MelmeTixEmptyResponse {
    // Every "{comment_board_ban_id}" placeholder is replaced, and a template without it is sent
    // unchanged.
    val url = pair.second.commentBoardBanUrlTemplate.replace(
        "{comment_board_ban_id}",
        option.commentBoardBanId,
    )
    val accessToken = pair.first.accessToken
    val result = networkApiClient.delete(
        url,
        accessToken,

        )
    log(NetworkResult::class.java, LogLevel.Debug) { processResultLogMessage(result) }

    return processEmptyResponse(result)
}
