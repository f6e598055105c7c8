/*
 * Fetches category lists from two remote APIs, sending a cache-control value and subscription key
 * from BaseRepository with each call, and turns any non-successful response into HttpException.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.api.MsStagingApi
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDtoList
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import retrofit2.HttpException

class CategoryRepository(
    config: RepositoryConfig,
    private val stagingApi: MsStagingApi,
    private val contentApi: MsContentApi
) : BaseRepository(config) {

    /**
     * With no filter the unfiltered endpoint is called; otherwise the preset is sent as a query
     * map built by toQueryMap.
     */
    suspend fun getCategories(filter: PresetDto? = null, cacheControl: Boolean = true): CategoryDtoList? {

        val authorization = subscriptionKey()
        val cacheControl = cacheControl(cacheControl)

        val res = if (filter == null) {
            stagingApi.getCategoriesNoFilter(cacheControl, authorization)
        } else {
            stagingApi.getCategories(cacheControl, authorization, filter.toQueryMap())
        }

        // When res.raw().isSuccessful holds but res.body() is null, HttpException is thrown just as on the else branch.
        if (res.raw().isSuccessful) {
            val body = res.body() ?: throw HttpException(res)
            val newList: MutableList<CategoryDto> = ArrayList()
            // A null data field is treated as empty, and null entries are skipped, so [A, null, B]
            // becomes [A, B].
            for (cat: CategoryDto? in body.data.orEmpty()) {
                if (cat != null) newList.add(cat)
            }
            body.data = newList
            // total is overwritten with the kept count, 2 in that example, so it no longer
            // reflects what the server reported.
            body.total = newList.size
            return body
        } else throw HttpException(res)
    }

    /**
     * Entries are copied as they come, with no null filtering.
     */
    suspend fun getMagazineCategories(cacheControl: Boolean): List<CategoryDto> {
        val authorization = subscriptionKey()
        val cacheControl = cacheControl(cacheControl)

        // Unlike getCategories, this endpoint takes no filter and its body is iterated directly
        // rather than through a data field.
        val res = contentApi.getMagazineCategories(cacheControl, authorization)
        if (res.raw().isSuccessful) {
            val body = res.body() ?: throw HttpException(res)
            val newList: MutableList<CategoryDto> = ArrayList()
            for (cat: CategoryDto in body) {
                newList.add(cat)
            }
            return newList
        } else throw HttpException(res)
    }
}
