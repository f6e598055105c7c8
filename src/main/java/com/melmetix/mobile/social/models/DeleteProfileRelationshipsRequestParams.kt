/*
 * Carries the id of the one social relationship to delete.
 */
package com.melmetix.mobile.social.models

data class DeleteProfileRelationshipsRequestParams(
    val socialRelationshipId: String
)
