/*
 * Request body for creating a text prediction, which has the same core fields as a poll plus a
 * confirmation message and an optional interactiveUntil.
 */
package com.melmetix.widget

import com.google.gson.annotations.SerializedName

/**
 * confirmationMessage has no default, so every caller must pass it, even as null. interactiveUntil
 * has no SerializedName, so Gson's default naming keeps its camelCase key.
 */
data class CreateTextPredictionRequest(
    val options: List<Option>,
    val question: String,
    val timeout: String,
    val interactiveUntil: String? = null,
    @SerializedName("program_id")
    val programId: String,
    @SerializedName("custom_data")
    val customData: String? = null,
    @SerializedName("confirmation_message")
    val confirmationMessage: String?,
    @SerializedName("program_date_time")
    val programDateTime: String? = null,
    @SerializedName("sponsor_ids")
    val sponsorIds: List<String>? = null
) {
    class Option(
        val description: String
    )
}
