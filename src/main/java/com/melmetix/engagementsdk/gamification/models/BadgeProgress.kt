/*
 * Pairs a badge with its list of progression entries from the badge_progression key.
 */
package com.melmetix.engagementsdk.gamification.models

import com.google.gson.annotations.SerializedName

data class BadgeProgress(
    @SerializedName("badge")
    val badge: Badge,
    @SerializedName("badge_progression")
    val progressionList: List<BadgeProgression>,
)
