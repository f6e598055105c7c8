package com.melmetix.comment.models

import b8.b_2

/**
 * The ban id is required, and its b_2 key uses hyphens, unlike the underscore keys elsewhere.
 */
data class GetBanDetailsRequestOptions(
    @b_2("comment-board-ban-id")
    val commentBoardBanId: String
)
