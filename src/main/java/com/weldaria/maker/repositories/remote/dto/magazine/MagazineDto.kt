/*
 * Holds one magazine entry parsed by Moshi, nesting CategoryDto and ImageDto objects; all
 * properties are nullable, so readers must null-check each before use.
 */
package com.weldaria.maker.repositories.remote.dto.magazine

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.squareup.moshi.Json

data class MagazineDto(
    @Json(name = "category")
    val category: CategoryDto?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "image")
    val image: ImageDto?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "url")
    val url: String?
)
