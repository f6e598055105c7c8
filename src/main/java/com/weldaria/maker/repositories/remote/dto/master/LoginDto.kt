/*
 * Moshi-mapped login settings; every field is nullable, so absent JSON keys decode to null.
 */
package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json

data class LoginDto(
    @Json(name = "ueno") val ueno: UenoDto?,
    @Json(name = "unidy") val unidy: UnidyDto?,
    @Json(name = "provider") val provider: String?,
    @Json(name = "allowed_issuers") val allowedIssuers: List<String?>?
)
