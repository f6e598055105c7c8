/*
 * Gson fills this type from the relationship_type object nested in each ProfileRelationship.
 */
package com.melmetix.mobile.social.models

import com.google.gson.annotations.SerializedName

/**
 * Its key is the value that request params carry as relationshipTypeKey.
 */
data class ProfileRelationshipType(
    @SerializedName("id") val id: String,
    @SerializedName("url") internal val url: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("name") val name: String,
    @SerializedName("key")  val key: String,
)
