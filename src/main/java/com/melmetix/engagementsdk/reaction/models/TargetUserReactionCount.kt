package com.melmetix.engagementsdk.reaction.models

import b8.b_2

/**
 * Both fields have defaults, so with no arguments targetId is null and reactions is empty.
 */
data class TargetUserReactionCount(
    @b_2("target_id") var targetId: String? = null,
    @b_2("reactions") var reactions: List<UserReactionCount> = listOf()
)
