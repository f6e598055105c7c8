package com.melmetix.engagementsdk.reaction.models

import b8.b_2

/**
 * selfReactedUserReactionId defaults to null; count carries no range check here.
 */
data class UserReactionCount(
        @b_2("reaction_id")
        var reactionId: String,
        @b_2("count")
        var count: Int,
        @b_2("self_reacted_user_reaction_id")
        var selfReactedUserReactionId: String? = null


)
