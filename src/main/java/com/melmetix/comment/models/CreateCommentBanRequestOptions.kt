package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * @param profileId (Required) - Profile to be banned.
 * @param commentBoardId (Optional) - Comment board the ban applies to.
 * @param description (Optional) - Reason for the ban.
 */
data class CreateCommentBanRequestOptions(
    @JsonKey("profile_id") val profileId: String,
    @JsonKey("comment_board_id") val commentBoardId: String? = null,
    @JsonKey("description") val description: String? = null
)
