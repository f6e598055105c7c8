/*
 * Reports which policy version was accepted and when, both as raw strings, and whether it is
 * current.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

data class ShowPrivacyPolicyDto(
    @Json(name = "versionAccepted")
    val versionAccepted: String?,
    @Json(name = "acceptanceDate")
    val acceptanceDate: String?,
    @Json(name = "isActualVersion")
    val isActualVersion: Boolean
)
