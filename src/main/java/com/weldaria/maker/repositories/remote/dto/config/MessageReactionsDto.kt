/*
 * Carries a title and a subtitle string read by Moshi; either may be null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class MessageReactionsDto (
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?
)
