/*
 * Wraps one required, non-null comment report id string and nothing else.
 */
package com.melmetix.comment.models

data class GetCommentReportRequestOptions(
    val commentReportId: String
)
