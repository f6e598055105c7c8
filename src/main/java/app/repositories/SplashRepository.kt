/*
 * Fetches the splash content for a tag from the miscellaneous API, always with "no-cache". It
 * returns the body or throws HttpException.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.splash.SplashDto
import retrofit2.HttpException

class SplashRepository(config: RepositoryConfig, private val miscellaneousApi: MsMiscellaneousApi) : BaseRepository(config) {


    suspend fun getSplash(tag: String): SplashDto {
        val response = miscellaneousApi.getSplash("no-cache", tag, subscriptionKey())
        if (response.isSuccessful) {
            // A successful response whose body is null is also thrown as HttpException.
            return response.body() ?: throw HttpException(response)
        } else {
            throw HttpException(response)
        }
    }
}
