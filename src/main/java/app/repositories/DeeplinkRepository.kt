package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.deeplink.DeeplinkDto
import qx.i_2

class DeeplinkRepository(
    config: RepositoryConfig,
    private val api: MsContentApi,
) : BaseRepository(config) {

    suspend fun getDeeplinkGenerator(url: String): DeeplinkDto {
        // The literal "url" is passed alongside the url value itself; a null b or false a.c()
        // throws i_2.
        val response = api.getDeeplinkGenerator("no-cache", language(), "url", url)
        response.b?.let { body ->
            if (response.a.c()) return body
        }
        throw i_2(response)
    }
}
