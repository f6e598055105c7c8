package com.melmetix.widget

import b8.b_2

data class CreateImagePollRequest constructor(
    val options: List<Option>,
    val question: String,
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
     * Not a data class, so two requests are equal only when they hold the same Option instances.
     */
    class Option constructor(
        val description: String,
        @b_2("image_url")
        val imageUrl: String
    )
}
