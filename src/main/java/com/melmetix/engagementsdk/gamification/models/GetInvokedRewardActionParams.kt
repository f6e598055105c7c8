/*
 * Groups a program id, reward action keys, profile IDs and attributes, each defaulting to null or
 * empty.
 */
package com.melmetix.engagementsdk.gamification.models

data class GetInvokedRewardActionParams(
    val programId: String? = null,
    val rewardActionKeys: List<String> = emptyList(),
    val profileIDs: List<String> = emptyList(),
    val attributes: Map<String, String> = emptyMap()
)
