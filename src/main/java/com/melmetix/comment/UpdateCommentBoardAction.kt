/*
 * Sends the serialized update options as a PATCH to one comment board's URL and returns the board
 * parsed from the response, throwing on a missing id, a network error or a null parse.
 */
package com.melmetix.comment

import com.melmetix.comment.models.CommentBoard
import com.melmetix.comment.models.UpdateCommentBoardRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.fromJsonString
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateCommentBoardAction(
    private val updateCommentBoardRequestOptions: UpdateCommentBoardRequestOptions,
    private val impl: InternalMelmeTixCommentBoardClientImpl
) {
    suspend operator fun invoke(
        profile: MelmeTixProfile,
        config: SdkConfiguration
    ): CommentBoard {
        // The id fills the URL template, so a null id fails before any request is sent.
        val commentBoardId = updateCommentBoardRequestOptions.commentBoardId ?:
        throw Exception("Comment Board id not found")

        // For example, "boards/{comment_board_id}" with id "b1" becomes "boards/b1".
        val url =
            config.commentBoardDetailUrlTemplate.replace("{comment_board_id}", commentBoardId)

        // The whole options object, id included, becomes the JSON body.
        val result = impl.networkApiClient.patch(
            url,
            updateCommentBoardRequestOptions.toJsonString(),
            profile.accessToken
        )

        log(NetworkResult::class.java, LogLevel.Debug) {
            result
        }

        // convert the result to a comment board
        val commentResponse = withContext(Dispatchers.Default) {
            // An error result becomes an exception carrying its message.
            when (result) {
                is NetworkResult.Success -> result.data.fromJsonString<CommentBoard>()
                is NetworkResult.Error -> throw Exception(result.message)
            }
        }

        // A null parse also throws, so callers never receive null.
        return commentResponse ?: throw Exception("Comment Board id not found")
    }
}
