package com.melmetix.comment.models

import b8.b_2

/**
 * All three fields default to null, so an empty instance sets none.
 */
data class GetCommentReportsRequestOptions(
    val reportStatus: ReportStatusOptions? = null,
    @b_2("comment_board_id")
    val commentBoardId: String? = null,
    @b_2("comment_id")
    val commentId: String? = null
)
