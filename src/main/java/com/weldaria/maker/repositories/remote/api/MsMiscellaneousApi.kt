/*
 * Declares the Retrofit calls under the msmiscellaneous path for articles, broadcasters, events,
 * sponsors, menu, fan directory, campaigns, splash content and game predictions. Every method is a
 * suspend call returning a Response, so non-success statuses come back to the caller instead of
 * being thrown. Public calls carry a Cache-Control header chosen by the caller, while the two
 * calls under the secured path carry Authorization and X-Tenant-App headers instead. Several calls
 * take a QueryMap, and each of its entries is appended as an extra query parameter, so callers can
 * add filters without changing these signatures.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.campaign.CampaignDto
import com.weldaria.maker.repositories.remote.dto.config.NavBarConfigDto
import com.weldaria.maker.repositories.remote.dto.events.NextEventsDto
import com.weldaria.maker.repositories.remote.dto.fan.FanDirectoriesDto
import com.weldaria.maker.repositories.remote.dto.players.match.BroadcastersMatchResponseDto
import com.weldaria.maker.repositories.remote.dto.players.match.BroadcastersResponseDto
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import com.weldaria.maker.repositories.remote.dto.predictions.PredictionsDto
import com.weldaria.maker.repositories.remote.dto.predictions.PredictionsListDto
import com.weldaria.maker.repositories.remote.dto.profile.GeneralMessageResponseDto
import com.weldaria.maker.repositories.remote.dto.shop.ShopDtoList
import com.weldaria.maker.repositories.remote.dto.splash.SplashDto
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListDto
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListFilteredDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MsMiscellaneousApi {

    /**
     * Retrofit leaves a null sort out of the query string. Each entry of filters becomes its own
     * parameter, so an empty map adds nothing.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/articles")
    suspend fun getArticles(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("sort") sort: String?,
        @QueryMap filters: Map<String, String>
    ): Response<ShopDtoList>

    /**
     * The game id and country are both path segments. getBroadcastersList below drops the game id
     * and accepts filters instead.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/broadcasters/games/{gameId}/country/{country}")
    suspend fun getBroadcasters(
        @Header("Cache-Control") cache: String,
        @Path("gameId") gameId: String,
        @Path("country") country: String,
        @Query("subscription-key") sk: String
    ): Response<BroadcastersResponseDto>

    @GET("makerapp/msmiscellaneous/api/app/v1/broadcasters/country/{country}")
    suspend fun getBroadcastersList(
        @Header("Cache-Control") cache: String,
        @Path("country") country: String,
        @Query("subscription-key") sk: String,
        @QueryMap filters: Map<String, String>
    ): Response<BroadcastersMatchResponseDto>

    /**
     * The begin and end dates go into the path as given, with no formatting here. Retrofit appends
     * query parameters in parameter order, so filters are emitted before page[size] and
     * subscription-key.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/events/{beginDate}/{endDate}")
    suspend fun getNextEvents(
        @Header("Cache-Control") cache: String,
        @Path("beginDate") beginDate: String,
        @Path("endDate") endDate: String,
        @QueryMap filters: Map<String, String>,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") sk: String
    ): Response<NextEventsDto>

    /**
     * Unlike getSponsorsByFormat, this call expects a bare JSON array, which is deserialized into
     * a List.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/sponsors/{country}")
    suspend fun getSponsors(
        @Header("Cache-Control") cache: String,
        @Path("country") country: String,
        @Query("subscription-key") sk: String,
        @QueryMap filters: Map<String, String>
    ): Response<List<SponsorsListDto>>

    @GET("makerapp/msmiscellaneous/api/app/v1/sponsors/format/{format}/{country}")
    suspend fun getSponsorsByFormat(
        @Header("Cache-Control") cache: String,
        @Path("format") format: String,
        @Path("country") country: String,
        @Query("subscription-key") sk: String,
        @QueryMap filters: Map<String, String>
    ): Response<SponsorsListFilteredDto>

    @GET("makerapp/msmiscellaneous/api/app/v1/menu")
    suspend fun getNavBar(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String
    ): Response<List<NavBarConfigDto>>

    /**
     * The Cache-Control header here is nullable. Retrofit omits a header whose value is null, so
     * passing null sends the request with no Cache-Control at all.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/fan-directory")
    suspend fun getFanDirectories(
        @Header("Cache-Control") cache: String?,
        @Query("subscription-key") sk: String,
        @Query("sort") sort: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int
    ): Response<FanDirectoriesDto>

    @GET("makerapp/msmiscellaneous/api/app/v1/campaigns/{id}/country/{country}")
    suspend fun getCampaign(
        @Header("Cache-Control") cache: String,
        @Path("id") id: String,
        @Path("country") country: String,
        @Query("subscription-key") sk: String
    ): Response<CampaignDto>

    /**
     * This is the only call in this interface on the v2 path. The country segment selects the
     * splash content.
     */
    @GET("makerapp/msmiscellaneous/api/app/v2/sponsors/{country}/splash-screen")
    suspend fun getSplash(
        @Header("Cache-Control") cache: String,
        @Path("country") country: String,
        @Query("subscription-key") sk: String
    ): Response<SplashDto>

    @GET("makerapp/msmiscellaneous/api/app/v1/game-predictions")
    suspend fun getPredictions(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String
    ): Response<PredictionsListDto>

    /**
     * This is the secured variant of the prediction list. It has no Cache-Control header, and the
     * caller must supply the Authorization and X-Tenant-App values, which are sent as given.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/secured/game-predictions/user-predictions")
    suspend fun getFanPredictions(
        @Header("Authorization") auth: String,
        @Header("X-Tenant-App") xTApp: String,
        @Query("subscription-key") sk: String
    ): Response<PredictionsListDto>

    @GET("makerapp/msmiscellaneous/api/app/v1/game-predictions/{predictionId}")
    suspend fun getPredictionById(
        @Header("Cache-Control") cache: String,
        @Path("predictionId") predictionId: String,
        @Query("subscription-key") sk: String
    ): Response<PredictionsDto>

    /**
     * This is the public counterpart of getFanPredictions. It takes the user id in the path
     * instead of an Authorization header.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/game-predictions/user-predictions/{userId}")
    suspend fun getUserPredictions(
        @Header("Cache-Control") cache: String,
        @Path("userId") userId: String,
        @Query("subscription-key") sk: String
    ): Response<PredictionsListDto>

    /**
     * A guest prediction goes to the unsecured path with Cache-Control. postFanPredict sends the
     * same PredictDto body to the secured path with the auth headers, and both return
     * GeneralMessageResponseDto.
     */
    @POST("makerapp/msmiscellaneous/api/app/v1/game-predictions/{predictionId}/predict")
    suspend fun postGuestPredict(
        @Header("Cache-Control") cache: String,
        @Path("predictionId") predictionId: String,
        @Query("subscription-key") sk: String,
        @Body predict: PredictDto
    ): Response<GeneralMessageResponseDto>

    @POST("makerapp/msmiscellaneous/api/app/v1/secured/game-predictions/{predictionId}/predict")
    suspend fun postFanPredict(
        @Header("Authorization") auth: String,
        @Header("X-Tenant-App") xTApp: String,
        @Path("predictionId") predictionId: String,
        @Query("subscription-key") sk: String,
        @Body predict: PredictDto
    ): Response<GeneralMessageResponseDto>
}
