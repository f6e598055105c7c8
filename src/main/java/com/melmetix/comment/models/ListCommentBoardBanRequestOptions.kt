/*
 * Optional filters for listing comment board bans; each property maps to a snake_case Gson key.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName as JsonKey

data class ListCommentBoardBanRequestOptions(
    @JsonKey("profile_id")
    val profileId: String? = null,
    @JsonKey("comment_board_id")
    val commentBoardId: String? = null
)
