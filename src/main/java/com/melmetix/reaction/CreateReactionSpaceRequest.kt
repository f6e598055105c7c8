/*
 * Carries the fields for creating a reaction space, where only name may be null.
 */
package com.melmetix.reaction

data class CreateReactionSpaceRequest(
    val name: String?,
    val targetGroupId: String,
    val reactionsPackIds: List<String>
)
