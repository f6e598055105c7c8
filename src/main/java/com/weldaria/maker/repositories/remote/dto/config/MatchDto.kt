package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * Every colour is kept as a nullable String with no format check here, so any missing or malformed
 * value passes straight to whatever code turns it into a colour.
 */
data class MatchDto (
    @k_2(name = "backgroundColor") val backgroundColor: String?,
    @k_2(name = "buttonBackgroundColor") val buttonBackgroundColor: String?,
    @k_2(name = "buttonColor" ) val buttonColor: String?,
    @k_2(name = "competitionColor" ) val competitionColor: String?,
    @k_2(name = "dateColor" ) val dateColor: String?,
    @k_2(name = "scoreBackgroundColor") val scoreBackgroundColor: String?,
    @k_2(name = "scoreColor" ) val scoreColor: String?,
    @k_2(name = "teamColor" ) val teamColor: String?,
    @k_2(name = "venueColor" ) val venueColor: String?,
    @k_2(name = "directMatchBackgroundColor") val directMatchBackgroundColor: String?,
    @k_2(name = "directTextIconColor" ) val directTextIconColor: String?
)
