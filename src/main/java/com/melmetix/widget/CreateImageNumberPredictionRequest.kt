package com.melmetix.widget

import b8.b_2

data class CreateImageNumberPredictionRequest constructor(
    val question: String,
    val timeout: String,
    val options: List<Option>,
    @b_2("program_id")
    val programId: String,
    @b_2("confirmation_message")
    val confirmationMessage: String?,
    @b_2("custom_data")
    val customData: String? = null,
    @b_2("program_date_time")
    val programDateTime: String? = null,
    @b_2("sponsor_ids")
    val sponsorIds: List<String>? = null
) {
    /**
     * Not a data class, so the enclosing request's equality compares options by reference, not by
     * number, URL or description.
     */
    class Option constructor(
        @b_2("correct_number")
        val correctNumber: Int,
        @b_2("image_url")
        val imageUrl: String,
        val description: String
    )
}
