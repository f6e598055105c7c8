/*
 * Request body for creating a text poll: a question, its answer options, a timeout and a program
 * id, with optional fields sent under snake_case JSON keys.
 */
package com.melmetix.widget

import com.google.gson.annotations.SerializedName

data class CreateTextPollRequest(
    val question: String,
    val options: List<Option>,
    val timeout: String,
    @SerializedName("program_id")
    val programId: String,
    @SerializedName("custom_data")
    val customData: String? = null,
    @SerializedName("program_date_time")
    val programDateTime: String? = null,
    @SerializedName("sponsor_ids")
    val sponsorIds: List<String>? = null,
) {
    /**
     * This is a plain class rather than a data class, so equality is by identity. Two requests
     * with same-text options therefore never compare equal.
     */
    class Option(
        val description: String
    )
}
