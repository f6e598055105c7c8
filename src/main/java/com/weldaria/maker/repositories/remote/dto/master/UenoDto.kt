package com.weldaria.maker.repositories.remote.dto.master

import tq.k_2

/**
 * Some property names differ from their k_2 strings, such as orgId for organization_id and
 * loginUrl for login_url_app. Every value is nullable.
 */
data class UenoDto(
    @param:k_2(name = "api_url") val apiUrl: String?,
    @param:k_2(name = "login_url_app") val loginUrl: String?,
    @param:k_2(name = "signup_url_app") val signUpUrl: String?,
    @param:k_2(name = "organization_id") val orgId: String?,
    @param:k_2(name = "delete_account_url") val deleteAccountUrl: String?,
    @param:k_2(name = "logout_url") val logoutUrl: String?,
    @param:k_2(name = "change_password_url") val changePasswordUrl: String?,
)
