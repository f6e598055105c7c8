/*
 * Moshi reads an id string and a Boolean flag; either may be null.
 */
package com.weldaria.maker.repositories.remote.dto.consents

import com.squareup.moshi.Json

data class ConsentSummaryDto(
    @Json(name = "idConsent") val idConsent: String?,
    @Json(name = "isConsent") val isConsent: Boolean?
)
