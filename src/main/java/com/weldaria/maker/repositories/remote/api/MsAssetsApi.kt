/*
 * Declares the Retrofit suspend endpoints under makerapp/msassets for gallery reactions, gallery
 * listing and detail, and attachment upload. Every call sends the subscription key as the
 * subscription-key query parameter, and the upload also sends it in the Ocp-Apim-Subscription-Key
 * header. Secured variants add an Authorization header and drop the userId path segment. Results
 * come back wrapped in Response, so a non-2xx status does not throw and callers must check it
 * themselves.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.form.FileUrlDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryListDto
import com.weldaria.maker.repositories.remote.dto.reactions.ReactionsAnswerDto
import com.weldaria.maker.repositories.remote.dto.reactions.ReactionsDto
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionDto
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionPostDto
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MsAssetsApi {

    /**
     * Anonymous twin of postUserGalleryReaction: same path shape without the secured segment and
     * without an Authorization header.
     */
    @POST("makerapp/msassets/api/app/v1/galleries/reactions/{id}")
    suspend fun postGalleryReaction(
        @Path(value = "id") id: String,
        @Query("subscription-key") sk: String,
        @Body reactions: UserReactionPostDto
    ): Response<ReactionsDto>

    @POST("makerapp/msassets/api/app/v1/secured/galleries/reactions/{id}")
    suspend fun postUserGalleryReaction(
        @Header("Authorization") auth: String,
        @Path(value = "id") id: String,
        @Query("subscription-key") sk: String,
        @Body reactions: UserReactionPostDto
    ): Response<ReactionsDto>

    /**
     * Takes the user explicitly as a path segment, whereas getLoggedUserGalleryReactions
     * identifies the user only through the Authorization header.
     */
    @GET("makerapp/msassets/api/app/v1/galleries/reactions/{id}/user/{userId}")
    suspend fun getUserGalleryReactions(
        @Path(value = "id") id: String,
        @Path(value = "userId") userId: String,
        @Query("subscription-key") sk: String
    ): Response<UserReactionDto>

    @GET("makerapp/msassets/api/app/v1/secured/galleries/reactions/{id}/user")
    suspend fun getLoggedUserGalleryReactions(
        @Header("Authorization") auth: String,
        @Path(value = "id") id: String,
        @Query("subscription-key") sk: String
    ): Response<UserReactionDto>

    /**
     * Returns ReactionsAnswerDto, a different type from the ReactionsDto that the post endpoints
     * return.
     */
    @GET("makerapp/msassets/api/app/v1/galleries/reactions/{id}")
    suspend fun getGalleryReactions(
        @Path(value = "id") id: String,
        @Query("subscription-key") sk: String
    ): Response<ReactionsAnswerDto>

    /**
     * The caller builds both parts, including their part names, and they are sent in the order key
     * then file.
     */
    @Multipart
    @POST("makerapp/msassets/api/app/v1/upload-attachment-file")
    suspend fun sendFile(
        @Header("Ocp-Apim-Subscription-Key") skHeader: String,
        @Part key: MultipartBody.Part,
        @Part file: MultipartBody.Part,
        @Query("subscription-key") sk: String
    ): Response<FileUrlDto>

    /**
     * Each entry of filters becomes an extra query parameter. Retrofit rejects a null map value,
     * so callers must drop null entries before calling. A null cacheControl leaves the header off.
     */
    @GET("makerapp/msassets/api/app/v1/galleries")
    suspend fun getFilteredGalleries(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") sk: String,
        @Query("sort") sort: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @QueryMap filters: Map<String, String?>
    ): Response<GalleryListDto>

    /**
     * Same path as getFilteredGalleries, but no sort parameter is sent at all.
     */
    @GET("makerapp/msassets/api/app/v1/galleries")
    suspend fun getFilteredGalleriesNotSorted(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") sk: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @QueryMap filters: Map<String, String?>
    ): Response<GalleryListDto>

    /**
     * Sends no paging parameters; only the filters map narrows the result.
     */
    @GET("makerapp/msassets/api/app/v1/latest-galleries")
    suspend fun getLatestGalleries(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") sk: String,
        @QueryMap filters: Map<String, String?>
    ): Response<GalleryListDto>

    /**
     * The id is URL-encoded into the path by Retrofit, so a slash in it cannot add a path segment.
     */
    @GET("makerapp/msassets/api/app/v1/galleries/{id}")
    suspend fun getGalleryDetail(
        @Header("Cache-Control") cacheControl: String?,
        @Path(value = "id") id: String,
        @Query("subscription-key") sk: String
    ): Response<GalleryDto>

}
