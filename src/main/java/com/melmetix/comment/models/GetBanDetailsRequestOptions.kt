package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

/**
 * The ban id is required, and its @SerializedName key uses hyphens, unlike the underscore keys elsewhere.
 */
data class GetBanDetailsRequestOptions(
    @SerializedName("comment-board-ban-id")
    val commentBoardBanId: String
)
