package com.melmetix.engagementsdk.reaction.models

import b8.b_2

/**
 * Only reactionPackIds has a default, an empty list. The channel and URL fields are internal, so
 * only this module can read or change them.
 */
data class ReactionSpace(
    @b_2("id") var id: String,
    @b_2("url") var url: String,
    @b_2("name") var name: String,
    @b_2("target_group_id") var targetGroupId: String,
    @b_2("client_id") var clientId: String,
    @b_2("reaction_pack_ids") var reactionPackIds: List<String> = listOf(),
    @b_2("reaction_space_channel") internal var reactionSpaceChannel: String,
    @b_2("created_by") var createdBy: String,
    @b_2("user_reactions_url") internal var userReactionsUrl: String,
    @b_2("user_reaction_detail_url_template") internal var userReactionDetailUrlTemplate: String,
    @b_2("user_reactions_count_url") internal var userReactionsCountUrl: String,
)
