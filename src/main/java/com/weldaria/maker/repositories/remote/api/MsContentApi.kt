/*
 * Declares the Retrofit suspend endpoints under makerapp/mscontent for news, videos, magazines,
 * search, deeplink generation and reactions. Listing calls share page[number] and page[size]
 * paging plus a free-form QueryMap of filters. News and videos each have a sorted and an unsorted
 * method on the same path. The nested LatestContentQueries wraps the sorted listings to fetch a
 * first page ordered by -publishedAt. Reaction endpoints take a contentType path segment, so one
 * method serves both news and videos.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.deeplink.DeeplinkDto
import com.weldaria.maker.repositories.remote.dto.magazine.MagazinesDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDtoList
import com.weldaria.maker.repositories.remote.dto.reactions.ReactionsAnswerDto
import com.weldaria.maker.repositories.remote.dto.reactions.ReactionsDto
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionDto
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionPostDto
import com.weldaria.maker.repositories.remote.dto.search.SearchDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.weldaria.maker.repositories.remote.dto.video.VideoListDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MsContentApi {

    /**
     * Sends exactly one filter at index 0, both halves required, e.g. field "slug" and value "x"
     * yield filters[0][field]=slug&filters[0][value]=x.
     */
    @GET("makerapp/mscontent/api/app/v1/deeplink/generator")
    suspend fun getDeeplinkGenerator(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") sk: String,
        @Query("filters[0][field]") filterField: String,
        @Query("filters[0][value]") filterValue: String
    ): Response<DeeplinkDto>

    /**
     * Here sort comes after the paging parameters, unlike getFilteredVideos. Retrofit binds by
     * annotation, so the URL is the same either way, but callers using positional arguments must
     * follow this order.
     */
    @GET("makerapp/mscontent/api/app/v1/news")
    suspend fun getFilteredNews(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") sk: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("sort") sort: String,
        @QueryMap filters: Map<String, String?>
    ): Response<NewsDtoList>

    /**
     * Same path as getFilteredNews with the sort parameter left out.
     */
    @GET("makerapp/mscontent/api/app/v1/news")
    suspend fun getFilteredNewsNotSorted(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") sk: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @QueryMap filters: Map<String, String?>
    ): Response<NewsDtoList>

    /**
     * Sorted video listing. Each filters entry becomes a query parameter, and a null map value is
     * rejected by Retrofit.
     */
    @GET("makerapp/mscontent/api/app/v1/videos")
    suspend fun getFilteredVideos(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") sk: String,
        @Query("sort") sort: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @QueryMap filters: Map<String, String?>
    ): Response<VideoListDto>

    /**
     * Same path as getFilteredVideos without sort.
     */
    @GET("makerapp/mscontent/api/app/v1/videos")
    suspend fun getFilteredVideosNotSorted(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") sk: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @QueryMap filters: Map<String, String?>
    ): Response<VideoListDto>

    /**
     * Applies a single index-0 filter in place of a QueryMap, so only one condition can be
     * expressed and no sort is sent.
     */
    @GET("makerapp/mscontent/api/app/v1/videos")
    suspend fun getFilteredVideosHighLights(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") sk: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("filters[0][field]") filterField: String,
        @Query("filters[0][value]") filterValue: String
    ): Response<VideoListDto>

    /**
     * Helpers nested in the interface. An object cannot reach an interface instance, so each
     * helper takes the api explicitly.
     */
    object LatestContentQueries {

        // Always asks for page 1 sorted by -publishedAt, where the leading minus conventionally
        // means descending, so newest first. For example, pageSize 5 yields
        // page[number]=1&page[size]=5&sort=-publishedAt plus otherFilters.
        suspend fun getLatestNews(
            pageSize: Int,
            api: MsContentApi,
            cacheControl: String?,
            sk: String,
            otherFilters: Map<String, String?>
        ): Response<NewsDtoList> = api.getFilteredNews(
            cacheControl = cacheControl,
            sk = sk,
            pageNumber = 1,
            pageSize = pageSize,
            sort = "-publishedAt",
            filters = otherFilters
        )

        // Same shape as getLatestNews. Named arguments make the differing parameter order of
        // getFilteredVideos irrelevant here.
        suspend fun getLatestVideos(
            pageSize: Int,
            api: MsContentApi,
            cacheControl: String?,
            sk: String,
            otherFilters: Map<String, String?>
        ): Response<VideoListDto> = api.getFilteredVideos(
            cacheControl = cacheControl,
            sk = sk,
            sort = "-publishedAt",
            pageNumber = 1,
            pageSize = pageSize,
            filters = otherFilters
        )
    }

    /**
     * Returns a bare list with no paging and no filters.
     */
    @GET("makerapp/mscontent/api/app/v1/magazines/all-categories")
    suspend fun getMagazineCategories(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") sk: String
    ): Response<List<CategoryDto>>

    /**
     * The videoId is bound to the {id} placeholder, not to a parameter of the same name.
     */
    @GET("makerapp/mscontent/api/app/v1/videos/{id}")
    suspend fun getVideoDetail(
        @Header("Cache-Control") cacheControl: String?,
        @Path(value = "id") videoId: String,
        @Query("subscription-key") sk: String
    ): Response<VideoDto>

    /**
     * Magazines have only a sorted listing; sort is mandatory here.
     */
    @GET("makerapp/mscontent/api/app/v1/magazines")
    suspend fun getMagazines(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") sk: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("sort") sort: String,
        @QueryMap filters: Map<String, String?>
    ): Response<MagazinesDto>

    /**
     * The newId parameter fills {id}; the cache header is omitted when null.
     */
    @GET("makerapp/mscontent/api/app/v1/news/{id}")
    suspend fun getNewsDetail(
        @Header("Cache-Control") cacheControl: String?,
        @Path("id") newId: String,
        @Query("subscription-key") sk: String
    ): Response<NewsDto>

    /**
     * Needs both the content id and the preview hash as path segments, each URL-encoded by
     * Retrofit.
     */
    @GET("makerapp/mscontent/api/app/v1/news/{id}/preview/{hash}")
    suspend fun getNewsDetailPreview(
        @Header("Cache-Control") cacheControl: String?,
        @Path("id") newsId: String,
        @Path("hash") hash: String,
        @Query("subscription-key") sk: String
    ): Response<NewsDto>

    @GET("makerapp/mscontent/api/app/v1/search")
    suspend fun getSearch(
        @Header("Cache-Control") cacheControl: String?,
        @Query("subscription-key") sk: String,
        @Query("page[number]") pageNumber: Int?,
        @Query("page[size]") pageSize: Int?,
        @QueryMap filters: Map<String, String?>
    ): Response<SearchDto>

    /**
     * contentType is substituted into the path, e.g. "videos" with id "42" gives
     * makerapp/mscontent/api/app/v1/videos/reactions/42. Retrofit encodes a slash in either value
     * rather than letting it add a segment.
     */
    @POST("makerapp/mscontent/api/app/v1/{contentType}/reactions/{id}")
    suspend fun postNewsOrVideosReaction(
        @Path(value = "contentType") contentType: String,
        @Path(value = "id") id: String,
        @Query("subscription-key") sk: String,
        @Body reactions: UserReactionPostDto
    ): Response<ReactionsDto>

    /**
     * Secured twin of postNewsOrVideosReaction. The auth string is sent verbatim, so the caller
     * supplies any scheme prefix.
     */
    @POST("makerapp/mscontent/api/app/v1/secured/{contentType}/reactions/{id}")
    suspend fun postUserNewsOrVideosReaction(
        @Header("Authorization") auth: String,
        @Path(value = "contentType") contentType: String,
        @Path(value = "id") id: String,
        @Query("subscription-key") sk: String,
        @Body reactions: UserReactionPostDto
    ): Response<ReactionsDto>

    /**
     * Looks up reactions for an explicit userId under the given contentType.
     */
    @GET("makerapp/mscontent/api/app/v1/{contentType}/reactions/{id}/user/{userId}")
    suspend fun getUserNewsOrVideosReactions(
        @Path(value = "contentType") contentType: String,
        @Path(value = "id") id: String,
        @Path(value = "userId") userId: String,
        @Query("subscription-key") sk: String
    ): Response<UserReactionDto>

    /**
     * The user comes from the Authorization header; there is no userId segment.
     */
    @GET("makerapp/mscontent/api/app/v1/secured/{contentType}/reactions/{id}/user")
    suspend fun getLoggedUserNewsOrVideosReactions(
        @Header("Authorization") auth: String,
        @Path(value = "contentType") contentType: String,
        @Path(value = "id") id: String,
        @Query("subscription-key") sk: String
    ): Response<UserReactionDto>

    /**
     * Returns aggregated ReactionsAnswerDto for one item, mirroring getGalleryReactions with a
     * contentType segment added.
     */
    @GET("makerapp/mscontent/api/app/v1/{contentType}/reactions/{id}")
    suspend fun getNewsOrVideosReactions(
        @Path(value = "contentType") contentType: String,
        @Path(value = "id") id: String,
        @Query("subscription-key") sk: String
    ): Response<ReactionsAnswerDto>


}
