/*
 * Moshi reads slider styling values from JSON into this class, binding each property to its
 * same-named key.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * All fields are nullable, so an absent key gives null, not an error.
 */
data class SliderDto(
    @Json(name = "categoryColor") val categoryColor: String?,
    @Json(name = "paginationActiveBackgroundColor") val paginationActiveBackgroundColor: String?,
    @Json(name = "paginationActiveColor") val paginationActiveColor: String?,
    @Json(name = "paginationColor") val paginationColor: String?,
    @Json(name = "titleColor") val titleColor: String?,
    @Json(name = "counterColor") val counterColor: String?,
    @Json(name = "counterBackgroundColor") val counterBackgroundColor: String?

)
