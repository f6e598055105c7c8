/*
 * Pairs a badge with the raw awarded_at string, which is not parsed as a date.
 */
package com.melmetix.engagementsdk.gamification.models

import com.google.gson.annotations.SerializedName

data class ProfileBadge(
    @SerializedName("awarded_at")
    val awardedAt: String,
    @SerializedName("badge")
    val badge: Badge,
)
