/*
 * Lists editions for a competition; total is sent alongside data, not derived from it.
 */
package com.weldaria.maker.repositories.remote.dto.peltarel

import com.squareup.moshi.Json

data class EditionsListByCompetitionDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<EditionByCompetitionDto>?
)
