/*
 * Wraps a classification list with its count; both fields may be null.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

data class ClassificationInfoDto(
    val total: Int?,
    val data: List<ClassificationItemDto>?
)
