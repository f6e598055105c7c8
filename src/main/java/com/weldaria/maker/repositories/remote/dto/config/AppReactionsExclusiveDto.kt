/*
 * Holds a nullable status flag and message for exclusive reactions, which Moshi maps from JSON.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class AppReactionsExclusiveDto (
    @Json(name = "status") val status: Boolean?,
    @Json(name = "message") val message: MessageReactionsDto?
)
