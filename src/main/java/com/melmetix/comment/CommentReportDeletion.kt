/*
 * Deletes one comment report by putting the report id into the configured URL template and sending
 * a DELETE with the profile's access token. The raw result is logged, then handed to
 * processDeleteCommentResult, which either returns an empty response or throws.
 */
package com.melmetix.comment

import com.melmetix.comment.models.DeleteCommentReportRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CommentReportDeletion(
    private val impl: InternalMelmeTixCommentClientImpl,
    private val options: DeleteCommentReportRequestOptions
) {

    suspend fun run(profile: MelmeTixProfile, config: SdkConfiguration): MelmeTixEmptyResponse {
        // Only the {comment_report_id} placeholder is replaced; a template without it is sent
        // unchanged.
        val url = config.commentReportDetailUrlTemplate
            .replace("{comment_report_id}", options.commentReportId)

        val result = impl.networkApiClient.delete(url, profile.accessToken)

        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }

        return withContext(Dispatchers.IO) { impl.processDeleteCommentResult(result) }
    }
}
