/*
 * Declares, as a Retrofit interface, the HTTP calls for pages, layouts, banners, venues, adverts
 * and forms under the msLayout path. Each method is a suspend call that resolves its relative path
 * against the Retrofit base URL, fills in the path segments and appends the subscription-key query
 * parameter. It returns a Response, so the caller reads the HTTP status and body itself and a
 * non-success status is not thrown. All calls except the form submission also pass a Cache-Control
 * header chosen by the caller.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.ad.AdDataTotalDto
import com.weldaria.maker.repositories.remote.dto.banner.BannerDto
import com.weldaria.maker.repositories.remote.dto.form.FormAnswerDto
import com.weldaria.maker.repositories.remote.dto.form.FormToSendDto
import com.weldaria.maker.repositories.remote.dto.page.LayoutDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigInfoDto
import com.weldaria.maker.repositories.remote.dto.page.PasswordAccessControlDto
import com.weldaria.maker.repositories.remote.dto.stadium.StadiumDataDto
import com.weldaria.maker.repositories.remote.dto.stadium.StadiumFAQSListDto
import com.weldaria.maker.repositories.remote.dto.stadium.VenuesListDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MsLayoutApi {

    /**
     * The page id is substituted into the path segment. A page can also be fetched as a preview or
     * with a password, and all three calls yield PageConfigDto.
     */
    @GET("makerapp/msLayout/api/app/v1/pages/{id}")
    suspend fun getPage(
        @Header("Cache-Control") cache: String,
        @Path("id") pageId: String,
        @Query("subscription-key") sk: String
    ): Response<PageConfigDto>

    @GET("makerapp/msLayout/api/app/v1/layouts/by-type/{type}")
    suspend fun getLayouts(
        @Header("Cache-Control") cache: String,
        @Path("type") type: String,
        @Query("subscription-key") sk: String
    ): Response<PageConfigInfoDto>

    @GET("makerapp/msLayout/api/app/v1/banners/{id}/country/{country}")
    suspend fun getBanner(
        @Header("Cache-Control") cache: String,
        @Path("id") id: String,
        @Path("country") country: String,
        @Query("subscription-key") sk: String
    ): Response<BannerDto>

    @GET("makerapp/msLayout/api/app/v1/layouts/{layoutId}")
    suspend fun getLayoutById(
        @Header("Cache-Control") cache: String,
        @Path("layoutId") layoutId: String,
        @Query("subscription-key") sk: String
    ): Response<LayoutDto>

    @GET("makerapp/msLayout/api/app/v1/venues/all")
    suspend fun getVenuesList(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String
    ): Response<VenuesListDto>

    @GET("makerapp/msLayout/api/app/v1/venues/{id}")
    suspend fun getVenue(
        @Header("Cache-Control") cache: String,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<StadiumDataDto>

    /**
     * Paging goes in the page[number] and page[size] query parameters, and the Ints are sent as
     * their decimal text. For example, page 2 of size 10 adds page[number] 2 and page[size] 10
     * ahead of subscription-key.
     */
    @GET("makerapp/msLayout/api/app/v1/venues/{id}/faqs")
    suspend fun getVenueFAQS(
        @Header("Cache-Control") cache: String,
        @Path("id") id: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") sk: String
    ): Response<StadiumFAQSListDto>

    @GET("makerapp/msLayout/api/app/v1/pages/{id}/preview/{hash}")
    suspend fun getPagePreview(
        @Header("Cache-Control") cache: String,
        @Path("id") pageId: String,
        @Path("hash") hashId: String,
        @Query("subscription-key") sk: String
    ): Response<PageConfigDto>

    @GET("makerapp/msLayout/api/app/v1/adverts/audience/{audience}/country/{country}")
    suspend fun getAdvert(
        @Header("Cache-Control") cache: String,
        @Path("audience") audience: String,
        @Path("country") country: String,
        @Query("subscription-key") sk: String
    ): Response<AdDataTotalDto>

    /**
     * Although it fetches a page, this is a POST, so the password payload travels in the
     * serialized request body rather than in the URL. The result has the same type as getPage.
     */
    @POST("makerapp/msLayout/api/app/v1/pages/{id}/restricted")
    suspend fun getPageWithPassword(
        @Header("Cache-Control") cache: String,
        @Path("id") id: String,
        @Body passwordAccessControl: PasswordAccessControlDto,
        @Query("subscription-key") sk: String
    ): Response<PageConfigDto>

    /**
     * This is the only call in this interface without a Cache-Control header. The id picks the
     * form in the path, and the answers go in the body.
     */
    @POST("makerapp/msLayout/api/app/v1/forms/{id}/form-responses")
    suspend fun sendFormAPI(
        @Path("id") id: String,
        @Body body: FormToSendDto,
        @Query("subscription-key") sk: String
    ): Response<FormAnswerDto>
}
