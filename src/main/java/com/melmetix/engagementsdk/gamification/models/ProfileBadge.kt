package com.melmetix.engagementsdk.gamification.models

import b8.b_2

/**
 * awardedAt is held as a plain String, not a date type; both fields have no default.
 */
data class ProfileBadge(
    @b_2("awarded_at")
    val awardedAt: String,
    @b_2("badge")
    val badge: Badge,
)
