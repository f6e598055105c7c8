/*
 * Declares the Retrofit suspend calls to the msstaging service. Every call sends the caller's
 * Cache-Control header value and the subscription-key query parameter. Every call returns a
 * Response, so callers check the status and body themselves. Filters reach the server in one of
 * two ways: getCategories and getMetadatas take a ready-made map of filter keys, while getMetadata
 * takes exactly one field and value pair at index 0.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.category.CategoryDtoList
import com.weldaria.maker.repositories.remote.dto.hero.HeroConfigDto
import com.weldaria.maker.repositories.remote.dto.metadata.MetadataListDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataInfoDto
import com.weldaria.maker.repositories.remote.dto.relatedcontent.RelatedContentInfoDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Endpoints of the msstaging service: hero, categories, metadata and related content. Filters go in
 * the query as filters[i][field|value|operator], like the other services.
 */
interface MsStagingApi {

    /**
     * Takes no filters, only the cache header and the key.
     */
    @GET("makerapp/msstaging/api/app/v1/hero")
    suspend fun getHero(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String
    ): Response<HeroConfigDto>

    /**
     * Each map entry becomes its own query parameter. With an empty map no filter parameters are
     * added, so the request matches getCategoriesNoFilter.
     */
    @GET("makerapp/msstaging/api/app/v1/categories")
    suspend fun getCategories(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String,
        @QueryMap filters: Map<String, String>
    ): Response<CategoryDtoList>

    /**
     * The same path as getCategories, for callers that have no filters to build.
     */
    @GET("makerapp/msstaging/api/app/v1/categories")
    suspend fun getCategoriesNoFilter(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String
    ): Response<CategoryDtoList>

    /**
     * One filter: field is the name of the field to match (e.g. "targetEntityId"), value its value.
     */
    @GET("makerapp/msstaging/api/app/v1/metadata")
    suspend fun getMetadata(
        @Header("Cache-Control") cache: String,
        @Query("filters[0][field]") field: String,
        @Query("filters[0][value]") value: String,
        @Query("subscription-key") sk: String
    ): Response<MetadataInfoDto>

    /**
     * The path is the plural "metadatas", not "metadata". Here the filter map can hold any number
     * of indexed filters.
     */
    @GET("makerapp/msstaging/api/app/v1/metadatas")
    suspend fun getMetadatas(
        @Header("Cache-Control") cache: String,
        @QueryMap filters: Map<String, String>,
        @Query("subscription-key") sk: String
    ): Response<MetadataListDto>

    /**
     * Retrofit encodes the slug before putting it into the path.
     */
    @GET("makerapp/msstaging/api/app/v1/related-content/{slug}")
    suspend fun getRelatedContent(
        @Header("Cache-Control") cache: String,
        @Path("slug") seoSlug: String,
        @Query("subscription-key") sk: String
    ): Response<RelatedContentInfoDto>
}
