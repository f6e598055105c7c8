/*
 * Fetches one ban by id. It fills the id into the configured URL, sends a GET with the profile's
 * access token, logs the raw result and parses it with processBanDetailsResult on Dispatchers.IO.
 */
package com.melmetix.comment

import com.melmetix.comment.models.CommentBoardBanDetails
import com.melmetix.comment.models.GetBanDetailsRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkResult
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadCommentBoardBan(
    commentBoardBanRequestOptions: GetBanDetailsRequestOptions,
    internalMelmeTixCommentBoardClientImpl: InternalMelmeTixCommentBoardClientImpl,
    it: Pair<MelmeTixProfile, SdkConfiguration>
): CommentBoardBanDetails {
    // Every occurrence of the placeholder is replaced, so "bans/{comment_board_ban_id}" with id
    // "42" becomes "bans/42".
    val url =
        it.second.commentBoardBanUrlTemplate.replace(
            "{comment_board_ban_id}",
            commentBoardBanRequestOptions.commentBoardBanId
        )

    // withContext supplies the CoroutineScope receiver that the processor needs. Any exception the
    // processor throws propagates to this function's caller.
    return internalMelmeTixCommentBoardClientImpl.networkApiClient.get(
        url,
        it.first.accessToken
    ).also { result -> log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" } }
        .run { withContext(Dispatchers.IO) { processBanDetailsResult(this@run) } }
}
