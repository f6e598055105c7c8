/*
 * Loads one campaign by id and type from the miscellaneous API, sending a "no-cache" header and
 * the subscription key from BaseRepository.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.campaign.CampaignDto
import retrofit2.HttpException

class CampaignsRepository(
    config: RepositoryConfig,
    private val miscellaneousApi: MsMiscellaneousApi
) : BaseRepository(config) {

    /**
     * A failed status or a missing body throws HttpException with the response.
     */
    suspend fun getCampaign(campaignId: String, campaignType: String): CampaignDto {
        // campaignId and campaignType are passed as given, with no check for empty values.
        val response = miscellaneousApi.getCampaign("no-cache", campaignId, campaignType, subscriptionKey())

        if (response.isSuccessful) {
            response.body()?.let {
                return it
            }
        }

        throw HttpException(response)
    }
}
