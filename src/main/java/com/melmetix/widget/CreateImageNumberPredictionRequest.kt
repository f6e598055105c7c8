/*
 * Describes the body of a request that creates an image number prediction, shaped for Gson so
 * annotated properties go out under snake_case keys, and each Option gives one image's URL,
 * description and correct number.
 */
package com.melmetix.widget

import com.google.gson.annotations.SerializedName

/**
 * confirmationMessage is nullable but has no default, so every caller must pass it, even as null,
 * while the last three fields may be left out.
 */
data class CreateImageNumberPredictionRequest constructor(
    val question: String,
    val timeout: String,
    val options: List<Option>,
    @SerializedName("program_id")
    val programId: String,
    @SerializedName("confirmation_message")
    val confirmationMessage: String?,
    @SerializedName("custom_data")
    val customData: String? = null,
    @SerializedName("program_date_time")
    val programDateTime: String? = null,
    @SerializedName("sponsor_ids")
    val sponsorIds: List<String>? = null
) {
    class Option constructor(
        @SerializedName("correct_number")
        val correctNumber: Int,
        @SerializedName("image_url")
        val imageUrl: String,
        val description: String
    )
}
