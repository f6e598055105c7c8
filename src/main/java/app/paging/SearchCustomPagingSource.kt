/*
 * Fetches one page of search results for a single result tab. fetchPage sends the given filters to
 * MsContentApi.getSearch, then picks the news, gallery, video or player section of the body
 * according to filterTab; any other tab value falls back to news. The section's total count is
 * copied onto the first item of the returned page, so it travels with the list. Errors are not
 * caught here: a non-success status or a null body throws HttpException to the caller.
 */
package app.paging

import app.paging2.IndexedPagingSource
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import retrofit2.HttpException

/**
 * Unlike the sibling sources, this one takes prebuilt filters and has no onError callback, so
 * failures surface only as exceptions.
 */
public class SearchCustomPagingSource(
    private val filterTab: String,
    private val pageSize: Int,
    private val subscriptionKey: String,
    private val language: String?,
    private val filters: List<FilterDto>,
    private val msContentApi: MsContentApi
) : IndexedPagingSource<SearchInfoDto>() {

    override suspend fun fetchPage(page: Int): List<SearchInfoDto> {
        val response = msContentApi.getSearch(
            cacheControl = language,
            sk = subscriptionKey,
            pageNumber = page,
            pageSize = pageSize,
            filters = filters.encodeQueryMap()
        )

        // Thrown before the body is read, so a failed status never reaches the tab selection.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        // A null body falls through to the elvis at the end and throws the same HttpException as a
        // failed status.
        return response.body()?.let {
            // Tab names are matched exactly; for example "News" matches no branch and takes the
            // else path.
            when(filterTab) {
                "news" -> {
                    // A null section or null data gives an empty list. total is written only when
                    // the page has items: a page of 20 with total 57 sets item 0's total to 57 and
                    // leaves the other 19 unchanged.
                    it.news?.data?.also { dataNews ->
                        it.news.total?.also { total ->
                            if(dataNews.isNotEmpty()){
                                // Mutates the response item in place; also returns the same list,
                                // so the modified item is what the page returns.
                                dataNews[0].total = total
                            }
                        }
                    }.orEmpty()
                }
                "gallery" -> {
                    // Same rule for galleries: a null section, null data or null total still
                    // returns the data or an empty list.
                    it.galleries?.data?.also { dataGalleries ->
                        it.galleries.total?.also { total ->
                            if(dataGalleries.isNotEmpty()){
                                dataGalleries[0].total = total
                            }
                        }
                    }.orEmpty()
                }
                "video" -> {
                    it.videos?.data?.also { dataVideos ->
                        it.videos.total?.also { total ->
                            if(dataVideos.isNotEmpty()){
                                dataVideos[0].total = total
                            }
                        }
                    }.orEmpty()
                }
                "player" -> {
                    // Same rule for players: total is written onto the first item only when the
                    // list is non-empty.
                    it.players?.data?.also { dataPlayers ->
                        it.players.total?.also { total ->
                            if(dataPlayers.isNotEmpty()){
                                dataPlayers[0].total = total
                            }
                        }
                    }.orEmpty()
                }
                else -> {
                    // Repeats the news branch, so an unknown tab still returns news results with
                    // their total attached.
                    it.news?.data?.also { dataNews ->
                        it.news.total?.also { total ->
                            if(dataNews.isNotEmpty()){
                                dataNews[0].total = total
                            }
                        }
                    }.orEmpty()
                }
            }
        } ?: throw HttpException(response)
    }
}
