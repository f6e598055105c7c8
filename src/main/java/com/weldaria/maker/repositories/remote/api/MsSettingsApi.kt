/*
 * Retrofit declaration of the settings service calls. The fixed-path calls fall into two header
 * patterns: app-wide data sends a Cache-Control header, and user and onboarding data sends
 * X-Tenant-App; most calls also send the subscription-key query parameter. Calls with a bare
 * method annotation and @Url get their whole address at call time. Every call suspends and hands
 * back the raw Response, leaving the status and error body to the caller.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.config.BrandStylesDto
import com.weldaria.maker.repositories.remote.dto.config.BrandingsDto
import com.weldaria.maker.repositories.remote.dto.config.RemoteConfigDto
import com.weldaria.maker.repositories.remote.dto.config.SocialNetworkListDto
import com.weldaria.maker.repositories.remote.dto.languages.LanguageResponseDto
import com.weldaria.maker.repositories.remote.dto.notifications.NotificationsDto
import com.weldaria.maker.repositories.remote.dto.notifications.PostNotificationsDto
import com.weldaria.maker.repositories.remote.dto.onboarding.UserMeDto
import com.weldaria.maker.repositories.remote.dto.onboarding.WelcomeDto
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto
import com.weldaria.maker.repositories.remote.dto.profile.InterestsDto
import com.weldaria.maker.repositories.remote.dto.profile.GeneralMessageResponseDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.BookTicketDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDownloadResponseDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelLoginDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelGeneralResponseDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelPersonalDataDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelTicketListDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.TicketDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.StreetTypesListDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelTicketStatusDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDtoList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Endpoints of the mssettings service: the app's remote config, brandings, social networks,
 * notification settings, the user's settings (interests, favourites) and the digital pass. The
 * digital-pass calls take the whole URL (the repository's baseUrl() followed by an id) through @Url;
 * a relative URL resolves under the configured base URL like the paths below.
 */
interface MsSettingsApi {

    /**
     * The caller passes the Cache-Control value, so each call decides whether an HTTP cache may
     * answer it; no-cache, for example, forces revalidation.
     */
    @GET("makerapp/mssettings/api/app/v1/config")
    suspend fun getConfig(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String
    ): Response<RemoteConfigDto>

    /**
     * Same header and key pattern as getConfig; the configured converter reads the body into
     * SocialNetworkListDto.
     */
    @GET("makerapp/mssettings/api/app/v1/social-networks")
    suspend fun getSocialNetworks(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String
    ): Response<SocialNetworkListDto>

    /**
     * A non-2xx reply still returns a Response; its body() is null and errorBody() holds the
     * server's text.
     */
    @GET("makerapp/mssettings/api/app/v1/languages")
    suspend fun getLanguages(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String
    ): Response<LanguageResponseDto>

    /**
     * App-wide data: no user id and no tenant header go with this request.
     */
    @GET("makerapp/mssettings/api/app/v1/brand-styles")
    suspend fun getBrandStyles(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String
    ): Response<BrandStylesDto>

    /**
     * The id fills {id}; an id of default would request the same path as getBrandingsDefault.
     */
    @GET("makerapp/mssettings/api/app/v1/brandings/{id}")
    suspend fun getBrandingsById(
        @Header("Cache-Control") cache: String,
        @Path("id") id: String,
        @Query("subscription-key") sk: String
    ): Response<BrandingsDto>

    @GET("makerapp/mssettings/api/app/v1/brandings/default")
    suspend fun getBrandingsDefault(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String
    ): Response<BrandingsDto>

    /**
     * The reply is a JSON array read as a list of NotificationsDto; an empty array gives an empty
     * list.
     */
    @GET("makerapp/mssettings/api/app/v1/notifications")
    suspend fun getNotifications(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String
    ): Response<List<NotificationsDto>>

    /** The topics saved for a user of the given type (fan or guest), as NotificationsViewModel asks. */
    @GET("makerapp/mssettings/api/app/v1/notifications/{userType}/users/{userId}")
    suspend fun getNotificationsForUser(
        @Header("Cache-Control") cache: String,
        @Path("userType") userType: String,
        @Path("userId") userId: String,
        @Query("subscription-key") sk: String
    ): Response<Map<String, Boolean>>

    /**
     * There is no body. The guest and fan ids travel only in the path, e.g. .../users/g1/fans/f1.
     */
    @POST("makerapp/mssettings/api/app/v1/notifications/users/{guestId}/fans/{fanId}")
    suspend fun postUserAssociateGuestFan(
        @Header("Cache-Control") cache: String,
        @Path("guestId") guestId: String,
        @Path("fanId") fanId: String,
        @Query("subscription-key") sk: String
    ): Response<GeneralMessageResponseDto>

    /**
     * The reply, like getNotificationsForUser's, is a JSON object read as a map from key to
     * boolean.
     */
    @POST("makerapp/mssettings/api/app/v1/notifications")
    suspend fun postNotifications(
        @Header("Cache-Control") cache: String,
        @Query("subscription-key") sk: String,
        @Body body: PostNotificationsDto
    ): Response<Map<String, Boolean>>

    /**
     * Retrofit writes the Boolean path value as text, so the last segment is true or false, e.g.
     * .../devices/d1/enabled/false.
     */
    @PUT("makerapp/mssettings/api/app/v1/notifications/users/{userId}/devices/{deviceId}/enabled/{enabled}")
    suspend fun putNotificationsEnabled(
        @Header("Cache-Control") cache: String,
        @Path("userId") userId: String,
        @Path("deviceId") deviceId: String,
        @Path("enabled") enabled: Boolean,
        @Query("subscription-key") sk: String
    ): Response<Map<String, Boolean>>

    /**
     * From here the fixed-path calls send X-Tenant-App and no Cache-Control header.
     */
    @GET("makerapp/mssettings/api/app/v1/welcome")
    suspend fun getWelcome(
        @Query("subscription-key") sk: String,
        @Header("X-Tenant-App") clientHeader: String
    ): Response<WelcomeDto>

    /**
     * Same query key and tenant header as getWelcome; the reply is read as TeamDtoList.
     */
    @GET("makerapp/mssettings/api/app/v1/welcome/teams")
    suspend fun getWelcomeTeams(
        @Query("subscription-key") sk: String,
        @Header("X-Tenant-App") clientHeader: String
    ): Response<TeamDtoList>

    /**
     * The userId fills {userId}; postUserMe uses the same path with POST.
     */
    @GET("makerapp/mssettings/api/app/v1/users/{userId}")
    suspend fun getUserMe(
        @Path("userId") userId: String,
        @Query("subscription-key") sk: String,
        @Header("X-Tenant-App") clientHeader: String
    ): Response<UserMeDto>

    /**
     * Sends a UserMeDto as the JSON body and reads the reply back in the same type.
     */
    @POST("makerapp/mssettings/api/app/v1/users/{userId}")
    suspend fun postUserMe(
        @Path("userId") userId: String,
        @Query("subscription-key") sk: String,
        @Header("X-Tenant-App") clientHeader: String,
        @Body body: UserMeDto
    ): Response<UserMeDto>

    /**
     * GET and POST on .../interests share InterestsDto, so what this returns can be changed and
     * passed to saveInterests.
     */
    @GET("makerapp/mssettings/api/app/v1/users/{userId}/interests")
    suspend fun getInterests(
        @Path("userId") userId: String,
        @Query("subscription-key") sk: String,
        @Header("X-Tenant-App") clientHeader: String
    ): Response<InterestsDto>

    /**
     * The reply is read as InterestsDto again; a non-2xx reply leaves body() null.
     */
    @POST("makerapp/mssettings/api/app/v1/users/{userId}/interests")
    suspend fun saveInterests(
        @Path("userId") userId: String,
        @Query("subscription-key") sk: String,
        @Header("X-Tenant-App") clientHeader: String,
        @Body body: InterestsDto
    ): Response<InterestsDto>

    /**
     * Pairs with saveFavourites the same way getInterests pairs with saveInterests, through
     * FavouritesDto.
     */
    @GET("makerapp/mssettings/api/app/v1/users/{userId}/favourites")
    suspend fun getFavourites(
        @Path("userId") userId: String,
        @Query("subscription-key") sk: String,
        @Header("X-Tenant-App") clientHeader: String
    ): Response<FavouritesDto>

    /**
     * The whole FavouritesDto goes as the JSON body, and the reply is read back in that type.
     */
    @POST("makerapp/mssettings/api/app/v1/users/{userId}/favourites")
    suspend fun saveFavourites(
        @Path("userId") userId: String,
        @Query("subscription-key") sk: String,
        @Header("X-Tenant-App") clientHeader: String,
        @Body body: FavouritesDto
    ): Response<FavouritesDto>

    // ---- digital pass: the URL is the repository's baseUrl() followed by an id ----

    @POST
    suspend fun loginRalriVel(
        @Url path: String,
        @Header("Authorization") auth: String,
        @Body loginPass: RalriVelLoginDto
    ): Response<RalriVelGeneralResponseDto>

    /**
     * Accept-Language carries the caller's locale. No Authorization header or subscription key
     * goes with this call.
     */
    @GET
    suspend fun getRalriVelTickets(
        @Url url: String,
        @Header("Accept-Language") locale: String
    ): Response<RalriVelTicketListDto>

    /**
     * Retrofit appends both query values after any query string the url already holds.
     */
    @GET
    suspend fun getRalriVelTicket(
        @Url url: String,
        @Query("passToPrint") passToPrint: String,
        @Query("passId") passId: String,
        @Header("Accept-Language") locale: String
    ): Response<RalriVelTicketStatusDto>

    /**
     * Sends the caller's Authorization value and the subscription key; editRalriVelPersonalData
     * sends the same DTO type back.
     */
    @GET
    suspend fun getRalriVelPersonalDataById(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Query("subscription-key") sk: String
    ): Response<RalriVelPersonalDataDto>

    /**
     * A PUT with the DTO as the JSON body; with Response<Unit>, only the status code shows
     * success.
     */
    @PUT
    suspend fun editRalriVelPersonalData(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Query("subscription-key") sk: String,
        @Body body: RalriVelPersonalDataDto
    ): Response<Unit>

    /**
     * The converter parses the reply into RalriVelDownloadResponseDto; it is not streamed as raw
     * bytes.
     */
    @GET
    suspend fun downloadRalriVel(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Query("subscription-key") sk: String
    ): Response<RalriVelDownloadResponseDto>

    /**
     * The code and the secret go as query parameters, so both appear in the request URL.
     */
    @GET
    suspend fun getTicket(
        @Url url: String,
        @Query("code") code: String,
        @Query("secret") secret: String,
        @Query("subscription-key") sk: String
    ): Response<TicketDto>

    @POST
    suspend fun giveTicket(
        @Url url: String,
        @Query("ticket") ticket: String,
        @Header("Authorization") token: String,
        @Header("Accept-Language") language: String
    ): Response<RalriVelGeneralResponseDto>

    /**
     * Credentials travel in headers named user and password, together with X-Tenant-App; the
     * booking itself is the JSON body.
     */
    @POST
    suspend fun bookTicket(
        @Url url: String,
        @Header("user") user: String,
        @Header("password") password: String,
        @Header("X-Tenant-App") clientHeader: String,
        @Body body: BookTicketDto
    ): Response<RalriVelGeneralResponseDto>

    /**
     * The first string goes out as the game query parameter and the second as code, with the
     * locale in Accept-Language.
     */
    @POST
    suspend fun recoverTicket(
        @Url url: String,
        @Query("game") email: String,
        @Query("code") code: String,
        @Header("Accept-Language") locale: String
    ): Response<RalriVelGeneralResponseDto>

    /**
     * Same parameters and headers as recoverTicket; only the url given tells the two requests
     * apart.
     */
    @POST
    suspend fun resendEmail(
        @Url url: String,
        @Query("game") email: String,
        @Query("code") code: String,
        @Header("Accept-Language") locale: String
    ): Response<RalriVelGeneralResponseDto>

    /**
     * Same authorization and key pattern as getRalriVelPersonalDataById; the reply is read as
     * StreetTypesListDto.
     */
    @GET
    suspend fun getStreetTypes(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Query("subscription-key") sk: String
    ): Response<StreetTypesListDto>
}
