package com.melmetix.engagementsdk.gamification.models

import b8.b_2

/**
 * Pairs one badge with its list of progression entries; both fields are non-null and have no
 * default.
 */
data class BadgeProgress(
    @b_2("badge")
    val badge: Badge,
    @b_2("badge_progression")
    val progressionList: List<BadgeProgression>,
)
