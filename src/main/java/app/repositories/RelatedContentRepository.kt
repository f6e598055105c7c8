/*
 * Fetches page metadata, venue metadata lists and related content from the staging API, sending
 * "no-cache" and the subscription key with each request. A successful response with a body is
 * returned; a failed response or a null body ends in HttpException. getMetadata and
 * getRelatedContent also treat a present but empty data collection as an error and throw
 * MessageException, while a null data field is returned unchanged.
 */
package app.repositories

import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsStagingApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.metadata.MetadataListDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataInfoDto
import com.weldaria.maker.repositories.remote.dto.relatedcontent.RelatedContentInfoDto
import app.config2.RepositoryConfig
import app.messages.MessageException
import retrofit2.HttpException

class RelatedContentRepository(
    config: RepositoryConfig,
    private val stagingApi: MsStagingApi
) : BaseRepository(config) {

    suspend fun getMetadata(seoSlug: String): MetadataInfoDto {
        // seoSlug is the only caller-supplied value; "no-cache" and "targetEntityId" are fixed
        // literals.
        val response = stagingApi.getMetadata("no-cache", "targetEntityId", seoSlug, subscriptionKey())
        if (response.isSuccessful) {
            response.body()?.let {
                // Empty data throws MessageException; null data returns the body through the run
                // branch; non-empty data returns the body.
                it.data?.let { data ->
                    if (data.isEmpty()) {
                        throw MessageException("Metadata is empty")
                    } else {
                        return it
                    }
                } ?: run {
                    return it
                }
            }
        }
        throw HttpException(response)
    }


    suspend fun getMetadatasVenues(targetEntity: String, targetEntityId : String): MetadataListDto {
        // encodeQueryMap turns both filters into the single params map passed to getMetadatas.
        val params = listOf(
                FilterDto("targetEntity", value = targetEntity),
                FilterDto("targetEntityId", value = targetEntityId)
            ).encodeQueryMap()

        val response = stagingApi.getMetadatas("no-cache", params, subscriptionKey())
        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }
        throw HttpException(response)
    }

    suspend fun getRelatedContent(seoSlug: String): RelatedContentInfoDto {
        val response =
            stagingApi.getRelatedContent("no-cache", seoSlug, subscriptionKey())
        if (response.isSuccessful) {
            response.body()?.let {
                it.data?.let { data ->
                    if (data.isEmpty()) throw MessageException("Related content is empty")
                    else return it
                } ?: run {
                    return it
                }
            }
        }
        throw HttpException(response)
    }
}
