/*
 * Reaction space model mapped by Gson, with each SerializedName linking a snake_case JSON key to
 * its property.
 */
package com.melmetix.engagementsdk.reaction.models

import com.google.gson.annotations.SerializedName

/**
 * Only reactionPackIds has a default, an empty list. The internal reactionSpaceChannel is the
 * channel that subscribeToReactionSpace subscribes to.
 */
data class ReactionSpace(
    @SerializedName("id") var id: String,
    @SerializedName("url") var url: String,
    @SerializedName("name") var name: String,
    @SerializedName("target_group_id") var targetGroupId: String,
    @SerializedName("client_id") var clientId: String,
    @SerializedName("reaction_pack_ids") var reactionPackIds: List<String> = listOf(),
    @SerializedName("reaction_space_channel") internal var reactionSpaceChannel: String,
    @SerializedName("created_by") var createdBy: String,
    @SerializedName("user_reactions_url") internal var userReactionsUrl: String,
    @SerializedName("user_reaction_detail_url_template") internal var userReactionDetailUrlTemplate: String,
    @SerializedName("user_reactions_count_url") internal var userReactionsCountUrl: String,
)
