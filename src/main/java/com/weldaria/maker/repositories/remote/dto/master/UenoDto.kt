package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json

/**
 * Some property names differ from their @Json strings, such as orgId for organization_id and
 * loginUrl for login_url_app. Every value is nullable.
 */
data class UenoDto(
    @param:Json(name = "api_url") val apiUrl: String?,
    @param:Json(name = "login_url_app") val loginUrl: String?,
    @param:Json(name = "signup_url_app") val signUpUrl: String?,
    @param:Json(name = "organization_id") val orgId: String?,
    @param:Json(name = "delete_account_url") val deleteAccountUrl: String?,
    @param:Json(name = "logout_url") val logoutUrl: String?,
    @param:Json(name = "change_password_url") val changePasswordUrl: String?,
)
