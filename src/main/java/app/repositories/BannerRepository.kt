/*
 * Requests banner data from MsLayoutApi, sending the ad position as the id and the page template
 * as the country, and returns the body or throws ApiException.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.network.ApiException
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.dto.banner.BannerDto

class BannerRepository(config: RepositoryConfig, val api: MsLayoutApi) :
        BaseRepository(config) {

        suspend fun getBanner(
                adPosition: String,
                pageTemplate: String,
        ): BannerDto {
                // Same request shape as the advert call: "no-cache" on each call and clientHeader() as
                // the key.
                val response = api.getBanner(
                        cache = "no-cache",
                        id = adPosition,
                        country = pageTemplate,
                        sk = clientHeader()
                )
                // Both a failed status and an empty body end in ApiException, so the returned
                // BannerDto is never null.
                if (response.raw().isSuccessful && response.body() != null) {
                        return response.body()!!
                } else {
                        throw ApiException(response)
                }
        }
}
