package com.melmetix.engagementsdk.gamification.models

import b8.b_2

import com.melmetix.engagementsdk.core.data.models.Attribute
import com.melmetix.engagementsdk.core.data.models.EarnedReward

/**
 * Only code may be null, defaulting to null; every other field, including the rewards and
 * attributes lists, has no default. createdAt stays a plain String.
 */
data class InvokedRewardAction(
    @b_2("client_id")
    val clientId: String,
    @b_2("id")
    val id: String,
    @b_2("created_at")
    val createdAt: String,
    @b_2("program_id")
    val programId: String,
    @b_2("profile_id")
    val profileId: String,
    @b_2("profile_nickname")
    val profileNickname: String,
    @b_2("reward_action_key")
    val rewardActionKey: String,
    @b_2("code")
    val code: String? = null,
    @b_2("rewards")
    val rewards: List<EarnedReward>,
    @b_2("attributes")
    val attributes: List<Attribute>,
)
