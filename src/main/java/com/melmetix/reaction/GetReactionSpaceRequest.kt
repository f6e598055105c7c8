/*
 * Identifies a reaction space by either ID, both optional, with required pagination.
 */
package com.melmetix.reaction

import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination

data class GetReactionSpaceRequest(
    val reactionSpaceId: String? = null,
    val targetGroupId: String? = null,
    val melmeTixPagination: MelmeTixPagination
)
