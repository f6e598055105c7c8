package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName

/** A vote the API recorded: its own URL (to change it) and the option it is for. */
data class VoteResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("option_id") val optionId: String? = null,
)
