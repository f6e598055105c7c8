/*
 * Profile with a required id and nickname, both read via Gson keys.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName as JsonKey

data class Profile(
    @JsonKey("id")
    val id: String,

    @JsonKey("nickname")
    val nickname: String
)
