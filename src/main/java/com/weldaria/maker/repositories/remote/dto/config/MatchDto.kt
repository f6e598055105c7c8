/*
 * Carries eleven color strings that Moshi reads from a config JSON object and keeps as given, with
 * no format check here.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class MatchDto (
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "buttonBackgroundColor") val buttonBackgroundColor: String?,
    @Json(name = "buttonColor" ) val buttonColor: String?,
    @Json(name = "competitionColor" ) val competitionColor: String?,
    @Json(name = "dateColor" ) val dateColor: String?,
    @Json(name = "scoreBackgroundColor") val scoreBackgroundColor: String?,
    @Json(name = "scoreColor" ) val scoreColor: String?,
    @Json(name = "teamColor" ) val teamColor: String?,
    @Json(name = "venueColor" ) val venueColor: String?,
    @Json(name = "directMatchBackgroundColor") val directMatchBackgroundColor: String?,
    @Json(name = "directTextIconColor" ) val directTextIconColor: String?
)
