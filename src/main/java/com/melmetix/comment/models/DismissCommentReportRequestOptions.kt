/*
 * Carries one required comment report id string and no other fields.
 */
package com.melmetix.comment.models

data class DismissCommentReportRequestOptions(
    val commentReportId: String
)
