package com.melmetix.engagementsdk.reaction.models

import b8.b_2

/**
 * Only customData may be null; createdAt is held as unparsed text, not a date type.
 */
data class UserReaction(
    @b_2("id")
    var id: String,
    @b_2("target_id")
    var targetId: String,
    @b_2("client_id")
    var clientId: String,
    @b_2("reacted_by_id")
    var reactedById: String,
    @b_2("created_at")
    var createdAt: String,
    @b_2("reaction_id")
    var reactionId: String,
    @b_2("reaction_space_id")
    var reactionSpaceId: String,
    @b_2("custom_data")
    var customData: String? = null

)
