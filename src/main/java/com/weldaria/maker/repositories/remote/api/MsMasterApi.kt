/*
 * Declares the Retrofit calls under the msmaster path for the country list, the products of a
 * subscription and the ISO code lookup. None sends a Cache-Control header, and each sends only the
 * subscription-key query parameter, plus the subscription path segment for products.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.config.CountriesDPDto
import com.weldaria.maker.repositories.remote.dto.config.IsoCodeDto
import com.weldaria.maker.repositories.remote.dto.master.ProductsDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MsMasterApi {

    @GET("makerapp/msmaster/api/app/v1/countries")
    suspend fun getCountries(
        @Query("subscription-key") sk: String
    ): Response<CountriesDPDto>

    @GET("makerapp/msmaster/api/app/v1/products/{subscription}")
    suspend fun getProducts(
        @Path("subscription") subscription: String,
        @Query("subscription-key") sk: String
    ): Response<ProductsDto>

    @GET("makerapp/msmaster/api/app/v1/iso-code")
    suspend fun getIsoCodeLocation(
        @Query("subscription-key") sk: String
    ): Response<IsoCodeDto>
}
