/*
 * Sends a PATCH that marks one comment report as dismissed, then turns the response into a
 * CommentReport or throws. The URL comes from the configuration's report-detail template and the
 * access token from the profile. The JSON body always sets report_status to dismissed. Parsing and
 * error mapping run inside withContext on Dispatchers.IO, after the request has returned.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentReport
import com.melmetix.comment.models.DismissCommentReportRequestOptions
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InternalMelmeTixCommentClientImpl.dismissCommentReportRequest(
    options: DismissCommentReportRequestOptions,
    profileAndConfig: Pair<MelmeTixProfile, SdkConfiguration>
): CommentReport {
    // String.replace swaps every occurrence of the placeholder. With id "42", each
    // "{comment_report_id}" becomes "42", and a template without the placeholder is used
    // unchanged.
    val requestUrl = profileAndConfig.second.run {
        commentReportDetailUrlTemplate.replace(
            "{comment_report_id}",
            options.commentReportId
        )
    }
    // The patch call runs on the caller's dispatcher; only the parsing and error mapping below are
    // moved to IO.
    val networkResult = networkApiClient.patch(
        requestUrl,
        mapOf("report_status" to "dismissed").toJsonString(),
        profileAndConfig.first.accessToken
    )
    log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResult" }
    return withContext(Dispatchers.IO) {
        with(networkResult) {
            log(CoroutineScope::class.java, LogLevel.Debug) { "Type: ${CommentReport::class} , network Result: $networkResult " }

            when (networkResult) {
                is NetworkResult.Success -> {
                    (networkResult.data.ifEmpty { "{}" }).run {
                        gson.fromJson<CommentReport>(this, object : TypeToken<CommentReport>() {}.type)
                    }
                }
                is NetworkResult.Error -> {
                    when (networkResult) {
                        is NetworkResult.Error.HttpError -> {
                            // A missing error body falls back to a fixed message.
                            throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                        }
                        is NetworkResult.Error.NetworkError -> {
                            throw networkResult.exception
                        }
                        is NetworkResult.Error.UnknownError -> {
                            throw networkResult.exception
                        }
                    }
                }
                else -> {
                    throw MelmeTixException("Unknown Error has occurred")
                }
            }
        }
    }
}
