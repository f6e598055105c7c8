/*
 * Update fields for one comment: commentId is required yet outside the Gson body, and text and
 * customData default to null.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName as JsonKey
import kotlin.jvm.Transient

data class UpdateCommentRequestOptions(
    @Transient // kept out of the serialized body
    val commentId: String,
    @JsonKey("text")
    val text: String? = null,
    @JsonKey("custom_data")
    val customData: String? = null
)
