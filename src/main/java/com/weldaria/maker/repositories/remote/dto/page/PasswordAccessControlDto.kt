/*
 * Moshi shape carrying an access-control password, read from the key accessControlPassword into
 * pass.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class PasswordAccessControlDto(
    @Json(name = "accessControlPassword") val pass: String?
)
