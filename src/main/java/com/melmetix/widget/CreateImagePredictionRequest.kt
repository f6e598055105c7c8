/*
 * Carries the body of a request that creates an image prediction; Gson maps annotated properties
 * to snake_case keys, and each Option gives one image's URL and description.
 */
package com.melmetix.widget

import com.google.gson.annotations.SerializedName

data class CreateImagePredictionRequest constructor(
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
    class Option constructor(
        val description: String,
        @SerializedName("image_url")
        val imageUrl: String
    )
}
