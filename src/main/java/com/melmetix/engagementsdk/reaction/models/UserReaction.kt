/*
 * Holds one reaction record decoded by Gson, with each property bound through SerializedName to a
 * snake_case JSON key.
 */
package com.melmetix.engagementsdk.reaction.models

import com.google.gson.annotations.SerializedName

/**
 * Ids and the createdAt timestamp stay as plain strings; customData is the only property that may
 * be null, and it defaults to null when the object is built in Kotlin.
 */
data class UserReaction(
    @SerializedName("id")
    var id: String,
    @SerializedName("target_id")
    var targetId: String,
    @SerializedName("client_id")
    var clientId: String,
    @SerializedName("reacted_by_id")
    var reactedById: String,
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("reaction_id")
    var reactionId: String,
    @SerializedName("reaction_space_id")
    var reactionSpaceId: String,
    @SerializedName("custom_data")
    var customData: String? = null

)
