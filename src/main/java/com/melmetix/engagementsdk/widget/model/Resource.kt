package com.melmetix.engagementsdk.widget.model

import com.google.gson.annotations.SerializedName

/**
 * A widget as the API gives it: its kind (text-poll, emoji-slider...), question, options with their
 * vote counts, the realtime channel its results come on, and until when it takes votes.
 */
data class Resource(
    @SerializedName("id") val id: String = "",
    @SerializedName("kind") val kind: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("question") val question: String? = null,
    @SerializedName("options") val options: List<Option>? = null,
    @SerializedName("subscribe_channel") val subscribeChannel: String? = null,
    @SerializedName("interactive_until") val interactiveUntil: String? = null,
    @SerializedName("widget_interactions_url") val widgetInteractionsUrl: String? = null,
)

/** One answer of a widget, with the votes it has and where a vote for it goes. */
data class Option(
    @SerializedName("id") val id: String = "",
    @SerializedName("description") val description: String? = null,
    @SerializedName("vote_count") val voteCount: Int = 0,
    @SerializedName("vote_url") val voteUrl: String = "",
)
