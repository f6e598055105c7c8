package com.weldaria.maker.repositories.remote.dto.master

import tq.k_2

/**
 * All properties are nullable. apiUrl and deleteAccountUrl use the same k_2 strings as UenoDto.
 */
data class UnidyDto(
    @param:k_2(name = "profile_url") val profileUrl: String?,
    @param:k_2(name = "login_url") val loginUrl: String?,
    @param:k_2(name = "signup_url") val signupUrl: String?,
    @param:k_2(name = "api_url") val apiUrl: String?,
    @param:k_2(name = "delete_account_url") val deleteAccountUrl: String?
)
