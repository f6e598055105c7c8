package com.melmetix.widget

import b8.b_2

data class CreateTextQuizRequest(
    val question: String,
    val choices: List<Choice>,
    val timeout: String,
    @b_2("program_id")
    val programId: String,
    @b_2("custom_data")
    val customData: String? = null,
    @b_2("program_date_time")
    val programDateTime: String? = null,
    @b_2("sponsor_ids")
    val sponsorIds: List<String>? = null
) {

    /**
     * A plain class, so equals compares choices by reference, and requests with identical choices
     * are not equal.
     */
    class Choice(
        val description: String,
        @b_2("is_correct")
        val isCorrect: Boolean
    )
}
