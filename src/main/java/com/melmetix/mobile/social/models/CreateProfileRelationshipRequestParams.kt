package com.melmetix.mobile.social.models

import com.google.gson.annotations.SerializedName

class CreateProfileRelationshipRequestParams(
    @SerializedName("from_profile_id") val fromProfileId: String,
    /**
     * The key of the type of relationship to create from the from-profile to the to-profile.
     */
    @SerializedName("relationship_type_key") val relationshipTypeKey: String,
    @SerializedName("to_profile_id") val toProfileId: String
) {
    /**
     * Not a constructor parameter, so assign it before any Kotlin read; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("client_id")
    lateinit var clientId: String

}
