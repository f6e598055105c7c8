package com.melmetix.widget

import b8.b_2

data class CreateTextPollRequest(
    val question: String,
    val options: List<Option>,
    val timeout: String,
    @b_2("program_id")
    val programId: String,
    @b_2("custom_data")
    val customData: String? = null,
    @b_2("program_date_time")
    val programDateTime: String? = null,
    @b_2("sponsor_ids")
    val sponsorIds: List<String>? = null,
) {
    /**
     * Not a data class, so two requests with equal descriptions still differ under equals, since
     * options compare by reference.
     */
    class Option(
        val description: String
    )
}
