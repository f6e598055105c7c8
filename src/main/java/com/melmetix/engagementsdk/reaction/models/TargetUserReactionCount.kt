/*
 * Reaction counts for one target, mapped by Gson; targetId defaults null, reactions empty.
 */
package com.melmetix.engagementsdk.reaction.models

import com.google.gson.annotations.SerializedName

data class TargetUserReactionCount(
    @SerializedName("target_id") var targetId: String? = null,
    @SerializedName("reactions") var reactions: List<UserReactionCount> = listOf()
)
