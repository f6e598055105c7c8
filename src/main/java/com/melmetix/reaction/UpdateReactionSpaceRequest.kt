/*
 * Holds a reaction space id and the reaction pack ids.
 */
package com.melmetix.reaction

data class UpdateReactionSpaceRequest(
    val id: String,
    val reactionsPackIds: List<String>
)
