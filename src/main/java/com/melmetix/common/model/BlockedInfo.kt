package com.melmetix.common.model

import com.google.gson.annotations.SerializedName

/** A block a profile set on another profile. */
data class BlockedInfo(
    @SerializedName("id") val id: String = "",
    @SerializedName("blocked_profile_id") val blockedProfileID: String = "",
)
