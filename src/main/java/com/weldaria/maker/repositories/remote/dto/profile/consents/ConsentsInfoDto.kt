/*
 * Groups consent entries into two lists, under the JSON keys consents and noConsents, either
 * possibly null.
 */
package com.weldaria.maker.repositories.remote.dto.profile.consents

import com.squareup.moshi.Json

data class ConsentsInfoDto(
    @Json(name = "consents")
    val consents: List<ConsentsDto>?,
    @Json(name = "noConsents")
    val noConsents: List<ConsentsDto>?
)
