package com.melmetix.engagementsdk.gamification.models

import b8.b_2

/**
 * Only description may be null, and it defaults to null; registeredLinks has no default and must
 * be given.
 */
data class Badge(
    @b_2("id")
    val id: String,
    @b_2("name")
    val name: String,
    @b_2("badge_icon_url")
    val badgeIconUrl: String,
    @b_2("description")
    val description: String? = null,
    @b_2("registered_links")
    val registeredLinks: List<RegisteredLink>,
)
