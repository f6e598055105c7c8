/*
 * Fetches news lists and single news items from the content API, sending a cacheControl value and
 * the authorization header on each call. The list methods differ in the filters and page size they
 * send, but they share one outcome rule. A successful response with an empty data list becomes a
 * MessageException with an empty-state text, while a failed status or a null body becomes an
 * HttpException. The preview detail call always sends no-cache and turns failures into an
 * Exception built from the error body's code field.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.messages.EmptyMessage
import app.messages.MessageException
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDtoList
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import org.json.JSONObject

class NewsRepository(
    config: RepositoryConfig,
    val contentApi: MsContentApi
) : BaseRepository(config) {
    /**
     * A null limit falls back to a page size of 4, and the page map is passed through unchanged as
     * extra query filters.
     */
    suspend fun getLatestNews(page: Map<String, String>, limit: Int?, skipRevalidate: Boolean = false) : NewsDtoList{
        val response = MsContentApi.LatestContentQueries.getLatestNews(api = contentApi,
            pageSize = limit?: 4, cacheControl = cacheControl(skipRevalidate), sk = authorizationHeader(), otherFilters = page
        )
        // Both a failed status and a successful response with a null body fall through to the
        // HttpException below.
        if (response.raw().isSuccessful) {
            response.body()?.let {
                if (it.data.isEmpty()) {
                    throw MessageException(EmptyMessage.LATEST_NEWS.getMessage())
                }
                return it
            }
        }
        throw retrofit2.HttpException(response)    }

    /**
     * Asks for one item whose publishedAt is less than previousPublishedAt, so passing the current
     * item's timestamp returns a single earlier item.
     */
    suspend fun getNextNews(previousPublishedAt: String, skipRevalidate: Boolean = false) : NewsDtoList{
        val response = MsContentApi.LatestContentQueries.getLatestNews(api = contentApi,
            pageSize = 1,
            cacheControl = cacheControl(skipRevalidate),
            sk = authorizationHeader(),
            otherFilters = listOf(FilterDto(field = "publishedAt", operator = "lt", value = previousPublishedAt)).encodeQueryMap()
        )
        if (response.raw().isSuccessful) {
            response.body()?.let {
                if (it.data.isEmpty()) {
                    throw MessageException(EmptyMessage.LATEST_NEWS.getMessage())
                }
                return it
            }
        }
        throw retrofit2.HttpException(response)
    }

    suspend fun getRelatedNews(
        newsId: String,
        categoryString: String,
        metadataDto: List<MetadataDto>,
        skipRevalidate: Boolean = false
    ) :  NewsDtoList{
        // Filters are added only for non-empty inputs. With all three inputs empty, the request
        // carries no extra filters and simply asks for 3 items.
        val page = mutableListOf<FilterDto>()
        if (metadataDto.isNotEmpty()) {
            var metadataString: String = ""
            // Joins the metadata ids with commas: ids a and b build "a,b,", and removeSuffix drops
            // the trailing comma to give "a,b".
            metadataDto.forEach { metadataString += "${it.id}," }
            page.add(
                FilterDto("metadataCollection", "containsAll", metadataString.removeSuffix(","))
            )
        }
        if (newsId.isNotEmpty()) {
            page.add(FilterDto("id", "neq", newsId))
        }
        if (categoryString.isNotEmpty()) {
            page.add(FilterDto("categories", "in", categoryString))
        }

        val response = MsContentApi.LatestContentQueries.getLatestNews(api = contentApi,
            pageSize = 3,
            cacheControl = cacheControl(skipRevalidate),
            sk = authorizationHeader(),
            otherFilters = page.encodeQueryMap(),
        )
        if (response.raw().isSuccessful) {
            response.body()?.let {
                if (it.data.isEmpty()) {
                    throw MessageException(EmptyMessage.RELATED_NEWS.getMessage())
                }
                return it
            }
        }
        throw retrofit2.HttpException(response)
    }


    /**
     * The page size is the preset's limit converted with toInt, or 4 when the limit is null, and
     * only page 1 is requested.
     */
    suspend fun getFilteredNewsNotSorted(page: PresetDto,skipRevalidate: Boolean = false) : NewsDtoList {
        return contentApi.getFilteredNewsNotSorted(
            pageSize = page.limit?.toInt() ?: 4,
            pageNumber = 1,
            cacheControl = cacheControl(skipRevalidate),
            sk = authorizationHeader(),
            filters = page.toQueryMap()
        ).let { response ->
            if (response.raw().isSuccessful) {
                response.body()?.let {
                    if (it.data.isEmpty()) {
                        throw MessageException(EmptyMessage.LATEST_NEWS.getMessage())
                    }
                    // The labelled return exits getFilteredNewsNotSorted from inside the nested
                    // let lambdas. A plain value would only end the inner lambda, and control
                    // would reach the throw.
                    return@getFilteredNewsNotSorted it
                }
            }
            throw retrofit2.HttpException(response)
        }
    }

    /**
     * Unlike the list methods, this makes no emptiness check; only a failed status or a null body
     * raises HttpException.
     */
    suspend fun getNewsDetail(newsId: String, skipRevalidate: Boolean = false): NewsDto {
        return contentApi.getNewsDetail(
            cacheControl = cacheControl(skipRevalidate),
            sk = authorizationHeader(),
            newId = newsId,
        ).let { response ->
            if (response.raw().isSuccessful) {
                response.body()?.let {
                    return@getNewsDetail it
                }
            }
            throw retrofit2.HttpException(response)
        }
    }

    suspend fun getNewsDetailPreview(newsId: String, previewToken: String): NewsDto {
        return contentApi.getNewsDetailPreview(
            cacheControl = "no-cache",
            sk = authorizationHeader(),
            newsId = newsId,
            hash = previewToken
        ).let { response ->

            if (response.raw().isSuccessful) {
                response.body()?.let {
                    return@getNewsDetailPreview it
                } ?: throw retrofit2.HttpException(response)
            }

            // A missing or empty error body gives an Exception with an empty message. Otherwise
            // the body's "code" field becomes the message, and a body without that field makes
            // getString throw a JSONException.
            val errorBody = response.errorBody()?.string() ?: ""
            val message = if (errorBody.isNotEmpty()) {
                JSONObject(errorBody).getString("code")
            } else ""
            throw Exception(message)
        }
    }
}
