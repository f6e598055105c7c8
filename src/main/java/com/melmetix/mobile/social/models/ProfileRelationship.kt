/*
 * Holds one relationship record parsed from JSON by Gson, linking a from-profile to a to-profile
 * through a typed relationship.
 */
package com.melmetix.mobile.social.models

import com.google.gson.annotations.SerializedName
import com.melmetix.engagementsdk.MelmeTixProfile

/**
 * Equality compares all six fields, and url is visible only inside this module.
 */
data class ProfileRelationship(
    @SerializedName("id") val id: String,
    @SerializedName("url") internal val url: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("relationship_type") val profileRelationshipType: ProfileRelationshipType,
    @SerializedName("from_profile") val fromProfile: MelmeTixProfile,
    @SerializedName("to_profile") val toProfile: MelmeTixProfile

)
