/*
 * Fetches the metadata attached to one target entity from the staging API, filtering on target,
 * target entity and entity id. It returns the body, or throws HttpException on failure.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsStagingApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.metadata.MetadataListDto
import retrofit2.HttpException

class MetadatasRepository(
    config: RepositoryConfig,
    private val stagingApi: MsStagingApi
): BaseRepository(config) {

    suspend fun getMetadatas(
        target: String,
        targetEntity: String,
        targetEntityId: String
    ): MetadataListDto {
        // All three filters are always sent, even when an argument is empty.
        val filters = listOf(
            FilterDto("target", value = target),
            FilterDto("targetEntity", value = targetEntity),
            FilterDto("targetEntityId", value = targetEntityId)
        )
        // The call passes "no-cache" as the cache value along with the subscription key.
        val response = stagingApi.getMetadatas(
            cache = "no-cache",
            filters = filters.encodeQueryMap(),
            sk = subscriptionKey()
        )
        return response
            .takeIf { it.isSuccessful }
            ?.body() ?: throw HttpException(response)
    }



}
