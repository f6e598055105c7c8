package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.deeplink.DeeplinkDto
import retrofit2.HttpException

class DeeplinkRepository(
    config: RepositoryConfig,
    private val api: MsContentApi,
) : BaseRepository(config) {

    suspend fun getDeeplinkGenerator(url: String): DeeplinkDto {
        // The literal "url" is passed alongside the url value itself; a null body() or false raw().isSuccessful
        // throws HttpException.
        val response = api.getDeeplinkGenerator("no-cache", subscriptionKey(), "url", url)
        response.body()?.let { body ->
            if (response.raw().isSuccessful) return body
        }
        throw HttpException(response)
    }
}
