/*
 * Loads the magazines for a row from the content API, optionally narrowed to one category. Both
 * transport failures and empty results become exceptions, so callers only receive a non-empty
 * list.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.messages.EmptyMessage
import app.messages.MessageException
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.magazine.MagazinesDto
import retrofit2.HttpException

class MagazineRepository(
    config: RepositoryConfig,
    val contentApi: MsContentApi
) : BaseRepository(config) {

    suspend fun getRowMagazines(
        page: Int,
        geo: String?,
        noCache: Boolean,
    ): MagazinesDto {
        val filters = mutableListOf<FilterDto>()
        // A null or empty geo adds no filter, so the request is unfiltered; for example, geo ""
        // leaves filters empty, while any non-empty value adds one category-in filter.
        if(geo != null){
            val filter = FilterDto(
                field = "category",
                operator = "in",
                value = geo
            )
            if(geo.isNotEmpty()){
                filters += filter
            }
        }
        // The first page of the newest magazines, as many as the row shows.
        val response = contentApi.getMagazines(
            cacheControl = cacheControl(noCache),
            sk = subscriptionKey(),
            pageSize = page,
            pageNumber = 1,
            sort = "-publishedAt",
            filters = filters.encodeQueryMap()
        )
        val magazines = response
            .takeIf { it.isSuccessful }
            ?.body()
            ?: throw HttpException(response)
        // An empty or missing data list is reported as a MessageException carrying the
        // ROW_MAGAZINES empty message instead of being returned.
        if(magazines.data.isNullOrEmpty()){
            throw MessageException(EmptyMessage.ROW_MAGAZINES.getMessage())
        }
        return magazines
    }



}
