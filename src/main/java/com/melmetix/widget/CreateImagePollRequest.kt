/*
 * Holds the body of a request that creates an image poll, shaped for Gson so annotated properties
 * use snake_case keys; each Option pairs an image URL with its description and carries no correct
 * answer.
 */
package com.melmetix.widget

import com.google.gson.annotations.SerializedName

data class CreateImagePollRequest constructor(
    val options: List<Option>,
    val question: String,
    val timeout: String,
    @SerializedName("program_id")
    val programId: String,
    @SerializedName("custom_data")
    val customData: String? = null,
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
