/*
 * Wraps a count together with a list of nationality entries.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

/**
 * Both fields are non-null, but each entry in data may be null.
 */
data class NationalitiesDto(
    val total: Int,
    val data: List<NationalityDto?>
)
