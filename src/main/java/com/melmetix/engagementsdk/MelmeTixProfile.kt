package com.melmetix.engagementsdk

import com.google.gson.annotations.SerializedName

/** The SDK's user profile: its id, its access token and the URLs of its own resources. */
data class MelmeTixProfile(
    @SerializedName("id") val id: String = "",
    @SerializedName("access_token") val accessToken: String = "",
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("custom_data") val customData: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("blocked_profile_ids_url") val blockedProfileIdsUrl: String = "",
    @SerializedName("block_profile_url") val blockProfileUrl: String = "",
    @SerializedName("blocked_profiles_template_url") val blockProfileListTemplate: String = "",
)
