/*
 * Wraps the "reactions" JSON object of a response, which Moshi parses into a nullable
 * ReactionsDto.
 */
package com.weldaria.maker.repositories.remote.dto.reactions

import com.weldaria.maker.common.utils.SpecifiedTypeOrNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonReader

data class ReactionsAnswerDto(
    @Json(name = "reactions")
    @SpecifiedTypeOrNull(token = JsonReader.Token.BEGIN_OBJECT)
    val reactions: ReactionsDto?
)
