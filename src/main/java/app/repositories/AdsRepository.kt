/*
 * Requests advert layout data from MsLayoutApi for an ad position and page template, returning the
 * parsed body or throwing an ApiException built from the response.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.network.ApiException
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.dto.ad.AdDataTotalDto

class AdsRepository(config: RepositoryConfig, val api: MsLayoutApi) :
        BaseRepository(config) {

        suspend fun getAdData(
                adPosition: String,
                pageTemplate: String,
        ): AdDataTotalDto {
                // "no-cache" asks for a fresh layout on every call, and the key sent is
                // clientHeader(), not subscriptionKey().
                val response = api.getAdvert(
                        cache = "no-cache",
                        audience = adPosition,
                        country = pageTemplate,
                        sk = clientHeader()
                )
                // A successful status with a null body counts as a failure, so callers receive
                // either a non-null AdDataTotalDto or an ApiException, never null.
                if (response.raw().isSuccessful && response.body() != null) {
                        return response.body()!!
                } else {
                        throw ApiException(response)
                }
        }
}
