/*
 * Loads shop articles for a preset from the miscellaneous API. Caching depends on whether this is
 * the first page, and the preset's query map drives filtering and sorting. The method returns a
 * non-empty ShopDtoList, or throws MessageException for an empty list and HttpException for HTTP
 * failures.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.messages.EmptyMessage
import app.messages.MessageException
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.shop.ShopDtoList
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import retrofit2.HttpException

class ShopArticlesRepository(config: RepositoryConfig, private val miscellaneousApi: MsMiscellaneousApi) : BaseRepository(config) {

    suspend fun getArticles(dto: PresetDto, isFirstPage: Boolean): ShopDtoList {
        // The limit falls back to 4 when the preset has none; for example, a null limit requests 4
        // articles.
        val response = miscellaneousApi.getArticles(cacheControl(isFirstPage),
                subscriptionKey(),
                1,
                dto.limit?.toInt() ?: 4,
                // newest first only when no filters are set
                if (dto.toQueryMap().isEmpty()) "-publishedAt" else null,
                dto.toQueryMap()
        )

        if (response.isSuccessful) {
            response.body()?.let { shopDtoList ->
                if (shopDtoList.data?.isEmpty() == true)
                    throw MessageException(EmptyMessage.STORE.getMessage())
                else

                    return shopDtoList
            } ?: throw HttpException(response)

        } else {
            throw HttpException(response)
        }
    }
}
