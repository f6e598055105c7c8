package com.weldaria.maker.repositories.remote.dto.navigation

import tq.k_2

/**
 * Every field is nullable with no default, so each one left out of the payload comes through as
 * null.
 */
data class DataCollectionDto(
        @k_2(name = "id") val id: String?,
        @k_2(name = "body") val body: String?,
        @k_2(name = "header") val header: String?,
        @k_2(name = "name") val name: String?,
        @k_2(name = "page") val page: String?,
        @k_2(name = "url") val url: String?,
        @k_2(name = "source") val source: String?,
        @k_2(name = "target") val target: String?
)
