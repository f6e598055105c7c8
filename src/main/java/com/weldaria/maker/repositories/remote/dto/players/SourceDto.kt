/*
 * Holds an identifier and a source label read from the JSON keys "id" and "source", both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json

data class SourceDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "source")
    val source: String?
) {
    override fun toString(): String {
        return "SourceDto(id=${this.id}, source=${this.source})"
    }
}
