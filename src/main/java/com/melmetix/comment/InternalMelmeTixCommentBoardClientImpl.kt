/*
 * Fetches the details of one comment board. It fills the board id into the configuration's detail
 * URL template and sends an authenticated GET through the network client. It then logs the raw
 * result and passes it to processCommentBoardResult on the IO dispatcher.
 */
package com.melmetix.comment

import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.GetCommentBoardDetailRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkResult
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InternalMelmeTixCommentBoardClientImpl(
    private val networkApiClient: NetworkApiClient,
) {

    suspend fun getCommentBoardDetails(
        getCommentBoardDetailRequestOptions: GetCommentBoardDetailRequestOptions,
        user: Pair<MelmeTixProfile, SdkConfiguration>,
    ): CommentBoard {
        val endPoint = user.second.commentBoardDetailUrlTemplate
        // Every "{comment_board_id}" placeholder is replaced, so ".../boards/{comment_board_id}"
        // with id "b1" becomes ".../boards/b1". A template without the placeholder is used
        // unchanged.
        val path = endPoint.replace("{comment_board_id}", getCommentBoardDetailRequestOptions.commentBoardId)
        // The pair's first element supplies the token and its second the URL template.
        val result = networkApiClient.get(
            accessToken = user.first.accessToken,
            url = path
        )
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }
        // Any exception thrown while processing the result propagates to the caller of this
        // suspend function.
        return withContext(Dispatchers.IO) { processCommentBoardResult(result) }
    }
}
