package com.melmetix.comment.models

import json.JsonKey

/**
 * Neither field has a default, so every construction must supply both.
 */
data class Profile(
    @JsonKey("id")
    val id: String,

    @JsonKey("nickname")
    val nickname: String
)
