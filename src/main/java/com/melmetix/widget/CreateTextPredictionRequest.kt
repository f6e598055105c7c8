package com.melmetix.widget

import b8.b_2

/**
 * confirmationMessage has no default, so callers must pass it explicitly, even as null, unlike the
 * other nullable fields.
 */
data class CreateTextPredictionRequest(
    val options: List<Option>,
    val question: String,
    val timeout: String,
    val interactiveUntil: String? = null,
    @b_2("program_id")
    val programId: String,
    @b_2("custom_data")
    val customData: String? = null,
    @b_2("confirmation_message")
    val confirmationMessage: String?,
    @b_2("program_date_time")
    val programDateTime: String? = null,
    @b_2("sponsor_ids")
    val sponsorIds: List<String>? = null
) {
    class Option(
        val description: String
    )
}
