/*
 * Maps an id and a nested quaviLorSatisfactionPoll object; both may be null.
 */
package com.weldaria.maker.repositories.remote.dto.quavilor

import com.squareup.moshi.Json

data class MelmeTixDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "quaviLorSatisfactionPoll")
    val quaviLorSatisfactionPoll: QuaviLorSatisfactionPollDto?
)
