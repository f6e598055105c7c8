/*
 * Describes the JSON request body for creating an image quiz, with Gson mapping camelCase
 * properties to snake_case keys; the last three fields are optional and default to null.
 */
package com.melmetix.widget

import com.google.gson.annotations.SerializedName

data class CreateImageQuizRequest(
    val question: String,
    val choices: List<Choice>,
    val timeout: String,
    @SerializedName("program_id") val programId: String,
    @SerializedName("custom_data") val customData: String? = null,
    @SerializedName("program_date_time") val programDateTime: String? = null,
    @SerializedName("sponsor_ids") val sponsorIds: List<String>? = null
) {
    /**
     * Each choice carries its own correctness flag and image URL; nothing here limits how many
     * choices are correct.
     */
    class Choice(
        val description: String,
        @SerializedName("is_correct") val isCorrect: Boolean,
        @SerializedName("image_url") val imageUrl: String
    )
}
