/*
 * Pairs a nullable total count with a nullable list of ShopDto items.
 */
package com.weldaria.maker.repositories.remote.dto.shop

import com.squareup.moshi.Json

open class ShopDtoList(

    @Json(name = "total")
    val total: Int?,

    @Json(name = "data")
    val data: List<ShopDto>?
)
