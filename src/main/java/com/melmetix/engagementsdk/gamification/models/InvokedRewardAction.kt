/*
 * Holds one invoked reward action that Gson decodes from JSON, recording its client, program,
 * profile and nickname, creation time, reward action key, earned rewards and attributes.
 */
package com.melmetix.engagementsdk.gamification.models

import com.google.gson.annotations.SerializedName

import com.melmetix.engagementsdk.core.data.models.Attribute
import com.melmetix.engagementsdk.core.data.models.EarnedReward

/**
 * The createdAt field stays a raw string with no date parsing, and code is the only nullable
 * field.
 */
data class InvokedRewardAction(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("program_id")
    val programId: String,
    @SerializedName("profile_id")
    val profileId: String,
    @SerializedName("profile_nickname")
    val profileNickname: String,
    @SerializedName("reward_action_key")
    val rewardActionKey: String,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("rewards")
    val rewards: List<EarnedReward>,
    @SerializedName("attributes")
    val attributes: List<Attribute>,
)
