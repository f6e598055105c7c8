package com.melmetix.mobile.social.models

/**
 * Every filter defaults to null, so an empty instance restricts neither profile nor relationship
 * type.
 */
data class GetProfileRelationshipsRequestParams(
    /**
     * Profile Id whose relationships you want to fetch.
     */
    val fromProfileId: String? = null,
    /**
     * The type of relationship you want to fetch about a particular profile.
     */
    val relationshipTypeKey: String? = null,
    /**
     * OPTIONAL PARAM: Profile Id with respect to which you want to fetch relationships.
     */
    val toProfileId: String? = null
)
