/*
 * Declares the Retrofit endpoints of the msdsp service as suspend functions. They cover token
 * exchange, refresh and login URLs for three sign-in flows (plain fan, unidy, druid), plus fan
 * profile, consent and privacy-policy calls, prospect and guest calls, and shared catalogue
 * lookups. Every method takes the tenant as the X-Tenant-App header. Fan calls add
 * X-Fan-Access-Token, and prospect writes send an Authorization header instead. Each returns a
 * Retrofit Response, so HTTP error codes come back as unsuccessful responses rather than
 * exceptions, and callers must check isSuccessful before reading the body.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.entity.RegisterAppDto
import com.weldaria.maker.repositories.remote.dto.profile.AccountsUrlDto
import com.weldaria.maker.repositories.remote.dto.profile.CountriesInfoDto
import com.weldaria.maker.repositories.remote.dto.profile.GeneralMessageResponseDto
import com.weldaria.maker.repositories.remote.dto.profile.LoginUrlDto
import com.weldaria.maker.repositories.remote.dto.profile.PrivacyPolicyDto
import com.weldaria.maker.repositories.remote.dto.profile.ShowPrivacyPolicyDto
import com.weldaria.maker.repositories.remote.dto.profile.consents.ConsentsInfoDto
import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentitiesDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.IdDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestUserDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.UserGuestIdDto
import com.weldaria.maker.repositories.remote.dto.profile.request.ConsentsFanMeRequestDto
import com.weldaria.maker.repositories.remote.dto.profile.request.FanMeRequestDto
import com.weldaria.maker.repositories.remote.dto.profile.request.RefreshTokenUserRequestDto
import com.weldaria.maker.repositories.remote.dto.profile.request.TokenUserRequestDto
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Retrofit builds the implementation at runtime from these annotations. Paths have no leading
 * slash, so they resolve relative to the base URL's path rather than replacing it.
 */
interface MsDspApi {
    /**
     * This profile read targets v2, while deleteFanMe and patchFanMe use the same fan/me path
     * under v1. Changing one version does not move the others.
     */
    @GET("msdsp/api/v2/fan/me")
    suspend fun getFanMe(
        @Header("X-Tenant-App") xTApp: String,
        @Header("X-Fan-Access-Token") xFanAccess: String
    ): Response<FanMeUserDto?>

    /**
     * Exchanges the request DTO for fan tokens. Because the body type is nullable, a successful
     * reply with no content yields null.
     */
    @POST("msdsp/api/v1/fan/token")
    suspend fun getTokenUser(
        @Header("X-Tenant-App") xTApp: String,
        @Body tokenUserRequestDto: TokenUserRequestDto
    ): Response<TokenUserDto?>

    /**
     * Pairs with getTokenUser: it sends the stored refresh token to get a new TokenUserDto for the
     * plain fan flow.
     */
    @POST("msdsp/api/v1/fan/refresh_token")
    suspend fun getRefreshTokenUser(
        @Header("X-Tenant-App") xTApp: String,
        @Body refreshTokenUserRequestDto: RefreshTokenUserRequestDto
    ): Response<TokenUserDto?>

    @GET("msdsp/api/v1/fan/login_url")
    suspend fun getLoginUrl(@Header("X-Tenant-App") xTApp: String): Response<LoginUrlDto?>

    /**
     * The unidy variants declare non-null body types, but Response.body() still returns null on
     * error responses, so callers must null-check either way.
     */
    @POST("msdsp/api/v1/unidy/fan/token")
    suspend fun getTokenUserUnidy(
        @Header("X-Tenant-App") xTApp: String,
        @Body tokenUserRequestDto: TokenUserRequestDto
    ): Response<TokenUserDto>

    @POST("msdsp/api/v1/unidy/fan/refresh_token")
    suspend fun getRefreshTokenUserUnidy(
        @Header("X-Tenant-App") xTApp: String,
        @Body refreshTokenUserRequestDto: RefreshTokenUserRequestDto
    ): Response<TokenUserDto>

    @GET("msdsp/api/v1/unidy/fan/login_url")
    suspend fun getUnidyLoginUrl(@Header("X-Tenant-App") xTApp: String): Response<LoginUrlDto>

    /**
     * Same request and response shapes as getTokenUser, but routed to the druid flow. Tokens from
     * one flow are sent back only to that flow's refresh and profile calls.
     */
    @POST("msdsp/api/v1/druid/fan/token")
    suspend fun getTokenDruidUser(
            @Header("X-Tenant-App") xTApp: String,
            @Body tokenUserRequestDto: TokenUserRequestDto
    ): Response<TokenUserDto?>

    @POST("msdsp/api/v1/druid/fan/refresh_token")
    suspend fun getRefreshTokenDruid(
            @Header("X-Tenant-App") xTApp: String,
            @Body refreshTokenUserRequestDto: RefreshTokenUserRequestDto
    ): Response<TokenUserDto?>

    /**
     * Druid profile read under v1, unlike getFanMe, which uses v2.
     */
    @GET("msdsp/api/v1/druid/fan/me")
    suspend fun getDruidFanMe(
            @Header("X-Tenant-App") xTApp: String,
            @Header("X-Fan-Access-Token") xFanAccess: String
    ): Response<FanMeUserDto?>

    @GET("msdsp/api/v1/druid/fan/login_url")
    suspend fun getDruIdLoginUrl(@Header("X-Tenant-App") xTApp: String): Response<LoginUrlDto?>

    /**
     * Unlike the login URL call, fetching account URLs also needs the fan access token.
     */
    @GET("msdsp/api/v1/druid/fan/account_urls")
    suspend fun getDruIdUrls(@Header("X-Tenant-App") xTApp: String,@Header("X-Fan-Access-Token") xFanAccess: String): Response<AccountsUrlDto?>
    /**
     * Declared as Response<Unit>, so success carries no parsed body and only the status code
     * matters.
     */
    @DELETE("msdsp/api/v1/fan/me")
    suspend fun deleteFanMe(
        @Header("X-Tenant-App") xTApp: String,
        @Header("X-Fan-Access-Token") xFanAccess: String
    ): Response<Unit>

    // DELETE with a request body needs @HTTP
    @HTTP(method = "DELETE", path = "msdsp/api/v1/druid/fan/refresh_token", hasBody = true)
    suspend fun deleteDruidRefreshToken(
        @Header("X-Tenant-App") xTApp: String,
        @Body refreshToken: RefreshTokenUserRequestDto
    ): Response<IdDto?>

    /**
     * Prospect Endpoints
     */
    @GET("msdsp/api/v1/prospects/{id}/consents")
    suspend fun getProspectConsents(
        @Header("Cache-Control") cache: String,
        @Header("X-Tenant-App") xTApp: String,
        @Path("id") guestId: String
    ): Response<ConsentsInfoDto?>

    /**
     * Authenticates with an Authorization header rather than X-Fan-Access-Token. The prospect id
     * fills the {id} path segment.
     */
    @PUT("msdsp/api/v1/prospects/{id}/consents")
    suspend fun putProspectConsents(
        @Header("Authorization") auth: String,
        @Header("X-Tenant-App") xTApp: String,
        @Path("id") prospectId: String,
        @Body consentFanMeRequestDto: ConsentsFanMeRequestDto
    ): Response<Unit?>

    /**
     * Both path values are URL-encoded by Retrofit and placed into separate segments. For example,
     * id "42" and policy "v3" produce prospects/42/privacy-policy/v3.
     */
    @GET("msdsp/api/v1/prospects/{id}/privacy-policy/{privacy-policy}")
    suspend fun getProspectShowPrivacyPolicy(
        @Header("X-Tenant-App") xTApp: String,
        @Header("Accept-Language") language: String,
        @Path("id") id: String,
        @Path("privacy-policy") privacyPolicy: String
    ): Response<ShowPrivacyPolicyDto?>

    /**
     * Accepts the policy update as GuestEditDto, the same body type used for fan and guest edits.
     */
    @POST("msdsp/api/v1/prospects/{id}/privacy-policy")
    suspend fun updateProspectShowPrivacyPolicy(
        @Header("Authorization") auth: String,
        @Header("X-Tenant-App") xTApp: String,
        @Path("id") prospectId: String,
        @Body guestEditDto: GuestEditDto
    ): Response<Any?>

    @GET("msdsp/api/v1/fan/me/consents")
    suspend fun getFanMeConsents(
        @Header("X-Tenant-App") xTApp: String,
        @Header("X-Fan-Access-Token") xFanAccess: String
    ): Response<ConsentsInfoDto>

    /**
     * Replaces the fan's consents with the request body. The reply is nullable Unit, so only the
     * status is meaningful.
     */
    @PUT("msdsp/api/v1/fan/me/consents")
    suspend fun putFanMeConsents(
        @Header("X-Tenant-App") xTApp: String,
        @Header("X-Fan-Access-Token") xFanAccess: String,
        @Body consentFanMeRequestDto: ConsentsFanMeRequestDto
    ): Response<Unit?>

    /**
     * Accept-Language selects the language of the returned policy text.
     */
    @GET("msdsp/api/v1/fan/me/privacy-policy")
    suspend fun getFanShowPrivacyPolicy(
        @Header("X-Tenant-App") xTApp: String,
        @Header("Accept-Language") language: String,
        @Header("X-Fan-Access-Token") xFanAccess: String
    ): Response<ShowPrivacyPolicyDto?>

    @POST("msdsp/api/v1/fan/me/privacy-policy")
    suspend fun updatePrivacyPolicy(
        @Header("X-Tenant-App") xTApp: String,
        @Header("X-Fan-Access-Token") xFanAccess: String,
        @Body guestEditDto: GuestEditDto
    ): Response<Any?>

    /* GUEST */
    @POST("msdsp/api/v1/guests")
    @Headers("TIME_OUT:30")
    suspend fun getGuestUser(
        @Header("X-Tenant-App") xTApp: String,
        @Body guestEditDto: GuestEditDto
    ): Response<GuestUserDto?>

    /**
     * Updates an existing guest by id. The create call above takes the same GuestEditDto without
     * an id.
     */
    @PUT("msdsp/api/v1/guests/{id}")
    suspend fun putGuestUser(
        @Header("X-Tenant-App") xTApp: String,
        @Path("id") guestId: String,
        @Body guestEditDto: GuestEditDto
    ): Response<GuestUserDto?>

    /**
     * The caller supplies Cache-Control per request, so it can ask HTTP caches to revalidate, for
     * example with "no-cache".
     */
    @GET("msdsp/api/v1/guests/{id}/consents")
    suspend fun getGuestConsents(
        @Header("Cache-Control") cache: String,
        @Header("X-Tenant-App") xTApp: String,
        @Path("id") guestId: String
    ): Response<ConsentsInfoDto?>

    @GET("msdsp/api/v1/guests/{id}/privacy-policy/{privacy-policy}")
    suspend fun getGuestShowPrivacyPolicy(
        @Header("X-Tenant-App") xTApp: String,
        @Header("Accept-Language") language: String,
        @Path("id") id: String,
        @Path("privacy-policy") privacyPolicy: String
    ): Response<ShowPrivacyPolicyDto?>

    /**
     * Returns the updated GuestUserDto for the guest whose id fills the path.
     */
    @POST("msdsp/api/v1/guests/{id}/register-app")
    suspend fun registerApp(
        @Header("X-Tenant-App") xTApp: String,
        @Path("id") guestId: String,
        @Body registerAppDto: RegisterAppDto
    ): Response<GuestUserDto?>

    @GET("msdsp/api/v1/application/external-identities")
    @Headers("TIME_OUT:30")
    suspend fun getExternalIdentities(
        @Header("X-Tenant-App") xTApp: String,
        @Header("Accept-Language") language: String,
    ): Response<ExternalIdentitiesDto?>

    @GET("msdsp/api/v1/privacy-policy")
    suspend fun getPrivacyPolicy(
        @Header("X-Tenant-App") xTApp: String,
        @Header("Accept-Language") language: String
    ): Response<PrivacyPolicyDto?>

    /**
     * Unauthenticated consent catalogue, as opposed to the per-fan, per-guest and per-prospect
     * consent reads above.
     */
    @GET("msdsp/api/v1/consents")
    @Headers("TIME_OUT:30")
    suspend fun getConsents(
        @Header("X-Tenant-App") xTApp: String,
        @Header("Accept-Language") language: String,
    ): Response<ConsentsInfoDto?>

    /**
     * The language is nullable, and Retrofit omits a header whose value is null. Passing null
     * therefore sends no Accept-Language at all.
     */
    @GET("msdsp/api/v1/countries")
    @Headers("TIME_OUT:30")
    suspend fun getCountries(
        @Header("X-Tenant-App") xTApp: String,
        @Header("Accept-Language") language: String?,
    ): Response<CountriesInfoDto?>

    /**
     * PATCH sends only the fields in FanMeRequestDto.
     */
    @PATCH("msdsp/api/v1/fan/me")
    suspend fun patchFanMe(
        @Header("X-Tenant-App") xTApp: String,
        @Header("X-Fan-Access-Token") xFanAccess: String,
        @Body fanMeRequestDto: FanMeRequestDto
    ): Response<GeneralMessageResponseDto?>

    @Multipart
    @POST("msdsp/api/v1/fan/me/avatar")
    suspend fun postFanMeAvatar(
        @Header("X-Tenant-App") xTApp: String,
        @Header("X-Fan-Access-Token") xFanAccess: String,
        @Part imageData: MultipartBody.Part
    ): Response<GeneralMessageResponseDto?>


    /**
     * Sends the druid fan token together with a guest id, and the service returns an IdDto.
     */
    @POST("msdsp/api/v1/druid/fan/convert")
    suspend fun convertFanToProspect(
        @Header("X-Tenant-App") xTApp: String,
        @Header("X-Fan-Access-Token") xFanAccess: String,
        @Body userGuestId: UserGuestIdDto
    ): Response<IdDto?>


}
