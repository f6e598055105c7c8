/*
 * Loads gallery lists and gallery details from the assets API, using the language code and
 * cache-control value from BaseRepository. Each request uses page 1 only, and a list call returns
 * its DTO only when the response succeeds with a non-null body. A list with an empty data array
 * becomes a MessageException carrying an EmptyMessage text. Every other failure, including a
 * successful status with a null body, ends in HttpException.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.messages.EmptyMessage
import app.messages.MessageException
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsAssetsApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryListDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import retrofit2.HttpException

class GalleryRepository(
    config: RepositoryConfig,
    val api: MsAssetsApi
):BaseRepository(config){
    /**
     * Asks for the newest galleries first by sorting on descending publishedAt, and returns at
     * most limit items.
     */
    suspend fun getLatestGalleries(
        filter: PresetDto,
        fromMaster: Boolean): GalleryListDto {
        val langCode = languageCode()
        // A preset without a limit falls back to 4 items.
        val limit = filter.limit?.toInt() ?: 4
        val environment = cacheControl(fromMaster)
        val query = filter.toQueryMap()
        val response = api.getFilteredGalleries(
            cacheControl = environment,
            sk = langCode,
            sort = "-publishedAt",
            pageNumber = 1,
            pageSize = limit,
            filters = query
        )
        // The early return inside let is the only way out besides a throw, so a null body falls
        // through to the HttpException.
        if (response.raw().isSuccessful) {
            response.body()?.let {
                if (it.data.isEmpty())
                    throw MessageException(EmptyMessage.LATEST_GALLERIES.getMessage())
                return it
            }
        }
        throw HttpException(response)
    }

    /**
     * Same request as getLatestGalleries but with no sort parameter, so the order comes from the
     * API; an empty result reuses the LATEST_GALLERIES message.
     */
    suspend fun getFilteredGalleriesNotSorted(filter: PresetDto,fromMaster: Boolean): GalleryListDto {
        val langCode = languageCode()
        val limit = filter.limit?.toInt() ?: 4
        val environment = cacheControl(fromMaster)
        val query = filter.toQueryMap()

        val response = api.getFilteredGalleriesNotSorted(
            cacheControl = environment,
            sk = langCode,
            pageNumber = 1,
            pageSize = limit,
            filters = query
        )
        if (response.raw().isSuccessful) {
            response.body()?.let {
                if (it.data.isEmpty())
                    throw MessageException(EmptyMessage.LATEST_GALLERIES.getMessage())
                return it
            }
        }
        throw HttpException(response)
    }

    /**
     * Has no empty check; any non-null body on success is returned.
     */
    suspend fun getGalleryDetail(id: String,fromMaster: Boolean): GalleryDto {
        val environment = cacheControl(fromMaster)
        val lang = languageCode()
        val response = api.getGalleryDetail(
            cacheControl = environment,
            id = id,
            sk = lang
        )
        if (response.raw().isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }

    /**
     * Builds filters for galleries related to the current one, skipping any filter whose input is
     * empty. With metadata ids "a" and "b" and id "g1", it sends containsAll "a,b" and neq "g1".
     * The result is capped at 3 and sorted newest first.
     */
    suspend fun getRelatedGalleries(
        id: String,
        categoryId: String,
        metadataCollection: List<MetadataDto>,
        fromMaster: Boolean):GalleryListDto{
        val options: ArrayList<FilterDto> = arrayListOf()
        if (metadataCollection.isNotEmpty()) {
            var metadata = ""
            metadataCollection.forEach { item ->
                metadata = "$metadata${item.id},"
            }
            // Drops the trailing comma left by the loop, so "a,b," becomes "a,b".
            metadata = metadata.removeSuffix(",")
            options.add(FilterDto("metadataCollection", "containsAll", metadata))
        }
        if (id.isNotEmpty()) options.add(FilterDto("id", "neq", id ))
        if(categoryId.isNotEmpty()) options.add(FilterDto("categories", "in", categoryId))
        val limit = 3
        val langCode = languageCode()
        val environment = cacheControl(fromMaster)
        val filter = options.encodeQueryMap()
        val response = api.getFilteredGalleries(
            cacheControl = environment,
            sk = langCode,
            sort = "-publishedAt",
            pageNumber = 1,
            pageSize = limit,
            filters = filter
        )
        if (response.raw().isSuccessful) {
            response.body()?.let { dto ->
                if (dto.data.isEmpty()) {
                    // An empty related list raises a MessageException with the RELATED_NEWS
                    // message.
                    throw MessageException(EmptyMessage.RELATED_NEWS.getMessage())
                } else {
                    return dto
                }
            }
        }
        throw HttpException(response)
    }
}
