/*
 * Moshi model holding the welcome flag and createdAt and updatedAt kept as raw strings, and any
 * field may be null.
 */
package com.weldaria.maker.repositories.remote.dto.onboarding

import com.squareup.moshi.Json as FieldName

data class UserMeDto(
    @FieldName(name = "welcome")
    val welcome: Boolean?,
    @FieldName(name = "createdAt")
    val createdAt: String?,
    @FieldName(name = "updatedAt")
    val updatedAt: String?
)
