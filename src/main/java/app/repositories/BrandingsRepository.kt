/*
 * Loads brand styles and brandings from the settings API. Each call sends a "no-cache" header and
 * the subscription key from BaseRepository. Every method follows one contract: a successful status
 * with a non-null body returns that body, and anything else throws HttpException built from the
 * response, so callers handle both kinds of failure in one catch.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.dto.config.BrandStylesDto
import com.weldaria.maker.repositories.remote.dto.config.BrandingsDto
import retrofit2.HttpException

class BrandingsRepository(
    config: RepositoryConfig,
    private val settingsApi: MsSettingsApi
) : BaseRepository(config) {

    /**
     * The result is the body; an empty body throws just like a failed status.
     */
    suspend fun getBrandStyles(): BrandStylesDto {
        val response = settingsApi.getBrandStyles(
            "no-cache",
            subscriptionKey()
        )

        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }

        throw HttpException(response)
    }

    /**
     * The given id is passed through unchecked, so an empty id still reaches the API.
     */
    suspend fun getBrandingsById(brandingId: String): BrandingsDto {
        val response = settingsApi.getBrandingsById(
            "no-cache",
            brandingId,
            subscriptionKey()
        )

        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }

        throw HttpException(response)
    }

    /**
     * Same contract as getBrandingsById, but no id is sent.
     */
    suspend fun getBrandingsDefault(): BrandingsDto {
        val response = settingsApi.getBrandingsDefault(
            "no-cache",
            subscriptionKey()
        )

        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }

        throw HttpException(response)
    }

}
