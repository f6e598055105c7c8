/*
 * Request body for a rich post: content text for a program, plus optional sponsor ids.
 */
package com.melmetix.widget

import com.google.gson.annotations.SerializedName

data class CreateRichPostRequest(
    val content: String,
    @SerializedName("program_id") val programId: String,
    @SerializedName("sponsor_ids") val sponsorIds: List<String>? = null
)
