package com.ixsafen.blazesdk.interactions.models.dto

/** An interaction (poll, quiz) on a story page or moment, with the answers counted so far. */
data class InteractionDto(
    val id: String?,
    val type: String?,
    val results: Map<String?, Int?>?,
)
