package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json

/**
 * All properties are nullable. apiUrl and deleteAccountUrl use the same @Json strings as UenoDto.
 */
data class UnidyDto(
    @param:Json(name = "profile_url") val profileUrl: String?,
    @param:Json(name = "login_url") val loginUrl: String?,
    @param:Json(name = "signup_url") val signupUrl: String?,
    @param:Json(name = "api_url") val apiUrl: String?,
    @param:Json(name = "delete_account_url") val deleteAccountUrl: String?
)
