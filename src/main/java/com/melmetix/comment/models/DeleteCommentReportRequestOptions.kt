/*
 * Holds the report id, sent under the key report_id rather than the field name.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName as JsonKey

data class DeleteCommentReportRequestOptions(
    @JsonKey("report_id") val commentReportId: String
)
