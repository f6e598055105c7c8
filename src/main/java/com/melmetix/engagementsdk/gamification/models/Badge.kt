/*
 * Describes a badge that Gson decodes from JSON, with each property bound to its snake_case key.
 */
package com.melmetix.engagementsdk.gamification.models

import com.google.gson.annotations.SerializedName

/**
 * The description field is the only nullable one.
 */
data class Badge(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("badge_icon_url")
    val badgeIconUrl: String,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("registered_links")
    val registeredLinks: List<RegisteredLink>,
)
