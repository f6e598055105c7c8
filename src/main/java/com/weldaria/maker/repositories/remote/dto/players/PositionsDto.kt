/*
 * Pairs a count with position records; unlike the other DTOs, neither field is nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players

data class PositionsDto(
    val total: Int,
    val data: List<PositionDto>
) {
    override fun toString(): String {
        return "PositionsDto(total=$total, data=$data)"
    }
}
