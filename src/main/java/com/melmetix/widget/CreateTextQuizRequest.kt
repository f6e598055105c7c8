/*
 * Request body for creating a text quiz, where each answer choice states whether it is correct.
 */
package com.melmetix.widget

import com.google.gson.annotations.SerializedName

data class CreateTextQuizRequest(
    val question: String,
    val choices: List<Choice>,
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

    /**
     * The correctness flag is per choice, and nothing here limits how many choices are marked
     * correct.
     */
    class Choice(
        val description: String,
        @SerializedName("is_correct")
        val isCorrect: Boolean
    )
}
