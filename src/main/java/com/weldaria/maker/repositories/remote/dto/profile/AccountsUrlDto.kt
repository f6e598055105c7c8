/*
 * Holds account URLs for edit, logout and unsubscribe, each read from its JSON key and possibly
 * null.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

data class AccountsUrlDto(
    @Json(name = "editUrl")
    val editUrl: String?,
    @Json(name = "logoutUrl")
    val logoutUrl: String?,
    @Json(name = "unsubscribeUrl")
    val unsubscribeUrl: String?
)
