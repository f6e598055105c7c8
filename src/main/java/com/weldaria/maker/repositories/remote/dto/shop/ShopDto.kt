/*
 * Describes one shop item decoded by Moshi; all fields are nullable, prices are Float, and the
 * class is open for subclassing.
 */
package com.weldaria.maker.repositories.remote.dto.shop

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

open class ShopDto(

    @Json(name = "id")
    val id: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "url")
    val url: String?,

    @Json(name = "image")
    val image: ImageDto?,

    @Json(name = "price")
    val price: Float?,

    @Json(name = "oldPrice")
    val oldPrice: Float?
)
