/*
 * Holds one per-reaction tally decoded by Gson, pairing a reaction id with its count.
 */
package com.melmetix.engagementsdk.reaction.models

import com.google.gson.annotations.SerializedName

/**
 * selfReactedUserReactionId is the only nullable property and defaults to null when the object is
 * built in Kotlin.
 */
data class UserReactionCount(
        @SerializedName("reaction_id")
        var reactionId: String,
        @SerializedName("count")
        var count: Int,
        @SerializedName("self_reacted_user_reaction_id")
        var selfReactedUserReactionId: String? = null


)
